/*
 * Bare mutable record of public position, count and typed value fields.
 */
package defaultpackage;

public final class DecodeState {
    public Object lastValue;
    public long position;
    public int count;
    public int intValue;
    public long longValue;
    public Object objectValue;
}
