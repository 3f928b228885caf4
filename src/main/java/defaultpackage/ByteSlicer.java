package defaultpackage;

import java.util.Arrays;

public final class ByteSlicer implements SliceSource {

    @Override
    public final byte[] slice(byte[] bytes, int start, int len) {
        return Arrays.copyOfRange(bytes, start, start + len);
    }

}
