/*
 * Gives each thread its own 1024-char array, created on first get.
 */
package defaultpackage;

public final class CharBufferLocal extends ThreadLocal<char[]> {
    @Override
    public final char[] initialValue() {
        return new char[1024];
    }
}
