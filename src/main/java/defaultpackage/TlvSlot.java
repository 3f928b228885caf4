package defaultpackage;

import java.util.LinkedHashMap;
import java.util.Map;

/** One slot of a TlvMessage: its values by tag id, and a short (the offset of the next slot). */
public class TlvSlot {

    public final int id;
    public final Map<Short, TlvValue> values = new LinkedHashMap<>();
    public short shortValue;

    public TlvSlot(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setShort(short value) {
        this.shortValue = value;
    }

    public short getShort() {
        return shortValue;
    }

    public TlvValue setValue(TlvValue value) {
        return values.put(value.getTagId(), value);
    }

    /** The value stored under the same tag id, or null. */
    public TlvValue findValue(TlvValue value) {
        return value == null ? null : values.get(value.getTagId());
    }

    public TlvValue[] getValues() {
        return values.values().toArray(new TlvValue[0]);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TlvSlot)) {
            return false;
        }
        TlvSlot other = (TlvSlot) obj;
        return other.id == id && other.shortValue == shortValue && other.values.equals(values);
    }

    @Override
    public int hashCode() {
        return id;
    }
}
