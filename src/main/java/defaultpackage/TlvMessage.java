package defaultpackage;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TlvMessage {
    public final ByteOrder byteOrder;
    public final TlvSlot[] slots = new TlvSlot[5];
    public ArrayList<byte[]> chunks = new ArrayList<>();
    public byte[] data;

    public TlvMessage(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
    }

    public byte[] getData() {
        return this.data;
    }

    public ByteOrder getByteOrder() {
        return this.byteOrder;
    }

    public boolean hasChunks() {
        return this.chunks.size() != 0;
    }

    public TlvSlot getSlot(int index) {
        return TlvValue.isValidSlot(index) ? this.slots[index] : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof TlvMessage)) {
            return false;
        }
        TlvMessage res = (TlvMessage) obj;
        if (res.byteOrder != this.byteOrder || res.chunks.size() != this.chunks.size() || !Arrays.equals(res.data, this.data)) {
            return false;
        }
        for (int i = 0; i < this.chunks.size(); i++) {
            if (!Arrays.equals(res.chunks.get(i), this.chunks.get(i))) {
                return false;
            }
        }
        for (int i = 0; i < this.slots.length; i++) {
            TlvSlot slot = res.getSlot(i);
            TlvSlot anotherSlot = getSlot(i);
            if (slot != anotherSlot && (slot == null || !slot.equals(anotherSlot))) {
                return false;
            }
        }
        return true;
    }

    public boolean hasData() {
        return this.data != null;
    }

    public int getChunkCount() {
        return this.chunks.size();
    }

    public byte[] getChunk(int index) {
        return this.chunks.get(index);
    }

    public TlvSlot getOrCreateSlot(int slotNum) {
        TlvSlot slot = this.slots[slotNum];
        if (slot == null) {
            slot = new TlvSlot(slotNum);
            this.slots[slotNum] = slot;
        }
        return slot;
    }

    public void setSlot(TlvSlot slot) {
        this.slots[slot.getId()] = slot;
    }

    public TlvValue findValue(TlvValue value) {
        return value != null ? findValueInSlot(value, value.getSlotIndex()) : null;
    }

    public TlvValue findValueInSlot(TlvValue element, int slotNum) {
        return element != null && TlvValue.isValidSlot(slotNum) ? getOrCreateSlot(slotNum).findValue(element) : null;
    }

    public void updateSlotShort(short value, int slotNum) {
        TlvSlot slot = this.slots[slotNum];
        if (slot == null) {
            return;
        }
        slot.setShort(value);
    }

    public List<TlvValue> collectValues() {
        TlvValue[] values;
        List<TlvValue> valueList = new ArrayList<>();
        for (TlvSlot slot : this.slots) {
            if (slot != null && (values = slot.getValues()) != null) {
                for (TlvValue value : values) {
                    valueList.add(value);
                }
            }
        }
        return valueList.size() != 0 ? valueList : null;
    }
}
