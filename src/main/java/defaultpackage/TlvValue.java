package defaultpackage;

import java.util.Arrays;

/** One tagged value of a TlvMessage: its tag id, the slot it belongs to and its raw bytes. */
public class TlvValue {

    public static final int SLOT_COUNT = 5;

    public final short tagId;
    public final int slotIndex;
    public byte[] value;

    public TlvValue(short tagId, int slotIndex, byte[] value) {
        this.tagId = tagId;
        this.slotIndex = slotIndex;
        this.value = value;
    }

    public static boolean isValidSlot(int slot) {
        return slot >= 0 && slot < SLOT_COUNT;
    }

    public short getTagId() {
        return tagId;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TlvValue)) {
            return false;
        }
        TlvValue other = (TlvValue) obj;
        return other.tagId == tagId && other.slotIndex == slotIndex && Arrays.equals(other.value, value);
    }

    @Override
    public int hashCode() {
        return tagId * 31 + slotIndex;
    }
}
