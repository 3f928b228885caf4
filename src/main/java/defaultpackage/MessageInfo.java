/*
 * Holds a default instance, an info string and an object array, and decodes a flags integer once,
 * in the constructor, from the info string's leading chars. Bit 2 of the flags selects message-set
 * wire format, and bit 1 picks the syntax constant.
 */
package defaultpackage;

import com.google.android.gms.internal.vision.zzfy;
import com.google.android.gms.internal.vision.zzhf;

public final class MessageInfo implements MessageInfoProvider {
    public final zzhf defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(zzhf defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are packed into the leading chars; chars at or above 0xD800 carry 13 bits each
        int i = 0;
        char c = info.charAt(i);
        if (c < 0xD800) {
            this.flags = c;
            return;
        }
        // Example: for info starting with 0xE005, 0x0002, result = 0xE005 & 0x1fff = 5, the second
        // char ends the run, and flags = 5 | (2 << 13) = 16389. An empty info throws
        // StringIndexOutOfBoundsException at charAt(0).
        int result = c & 0x1fff;
        int i2 = 13;
        while (true) {
            i++;
            char c2 = info.charAt(i);
            if (c2 >= 0xD800) {
                result |= (c2 & 8191) << i2;
                i2 += 13;
            } else {
                this.flags = result | (c2 << i2);
                return;
            }
        }
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return ((flags & 2) == 2);
    }

    @Override
    public final int getSyntax() {
        return ((flags & 1) == 1) ? zzfy.zzg.zzxf : zzfy.zzg.zzxg;
    }

    @Override
    public final zzhf getDefaultInstance() {
        return defaultInstance;
    }

    public final Object[] getObjects() {
        return objects;
    }

    public final String getInfo() {
        return info;
    }

}
