package defaultpackage;

import java.util.Arrays;

/** A hashable representation of a byte array. */
public final class ByteArrayKey {

  public final int version;
  public final byte[] data;

  public ByteArrayKey(int version, byte[] data) {
    this.version = version;
    this.data = data;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ByteArrayKey)) {
      return false;
    }
    ByteArrayKey key = (ByteArrayKey) o;
    return version == key.version && Arrays.equals(data, key.data);
  }

  @Override
  public final int hashCode() {
    return 31 * (version + 527) + Arrays.hashCode(data);
  }
}
