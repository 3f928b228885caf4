/*
 * Declares, with no implementation, what a subclass supplies for message extensions of type T.
 * That covers getting an entry's extension number and finding an extension in a zzfk registry by
 * number. It also covers getting a message's FieldSet, either plainly or through
 * getMutableExtensions, and parsing or reading an extension into a FieldSet. The last parts are
 * writing an entry to a FieldWriter and making a message immutable.
 */
package defaultpackage;

import com.google.android.gms.internal.vision.zzeo;
import com.google.android.gms.internal.vision.zzfk;
import com.google.android.gms.internal.vision.zzfr;
import com.google.android.gms.internal.vision.zzhf;

import java.io.IOException;
import java.util.Map;

public abstract class ExtensionSchema<T extends zzfr<T>> {
    public abstract int extensionNumber(Map.Entry<?, ?> entry);

    public abstract Object findExtensionByNumber(zzfk extensionRegistry, zzhf defaultInstance, int number);

    public abstract FieldSet<T> getExtensions(Object message);

    public abstract FieldSet<T> getMutableExtensions(Object message);

    public abstract boolean hasExtensions(zzhf message);

    public abstract void makeImmutable(Object message);

    public abstract void parseExtension(zzeo data, Object extension, zzfk extensionRegistry, FieldSet<T> extensions) throws IOException;

    /**
     * Takes the current unknown-field accumulator of type UB together with its UnknownFieldSchema,
     * and returns a UB value for the caller to keep.
     */
    public abstract <UT, UB> UB parseUnknownField(MessageReader messageReader, Object extension, zzfk extensionRegistry, FieldSet<T> extensions, UB unknownFields, UnknownFieldSchema<UT, UB> unknownFieldSchema) throws IOException;

    public abstract void readExtension(MessageReader messageReader, Object extension, zzfk extensionRegistry, FieldSet<T> extensions) throws IOException;

    public abstract void serializeExtension(FieldWriter writer, Map.Entry<?, ?> entry) throws IOException;
}
