package defaultpackage;

import com.google.android.gms.internal.vision.zzfk;

import java.io.IOException;

public interface MessageSchema<T> {
    boolean equalsMessage(T first, T second);

    int getHashCode(T message);

    T newInstance();

    void mergeFrom(T message, T other);

    void readFrom(T message, StreamReader reader) throws IOException;

    void readFromBytes(T message, byte[] data, int position, int limit, ReadOptions options) throws IOException;

    void readFromWithExtensions(T message, MessageReader messageReader, zzfk extensions) throws IOException;

    void makeImmutable(T message);

    boolean isInitialized(T message);

    int getSerializedSize(T message);
}
