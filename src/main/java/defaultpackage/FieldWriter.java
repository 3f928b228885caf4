/*
 * Declares the calls an encoder makes to write message fields one at a time: each write takes the
 * field number first, then a scalar value, a list or a nested message. List writers for primitive
 * element types also take a boolean packed flag that picks the list layout. Nested messages and
 * groups arrive with a FieldSchema for their contents. getFieldNumber writes nothing and is the
 * only member that declares no IOException.
 */
package defaultpackage;

import com.google.android.gms.internal.clearcut.zzbb;

import java.io.IOException;
import java.util.List;

public interface FieldWriter {

    void writeInt32(int fieldNumber, int value) throws IOException;

    void writeInt64(int fieldNumber, long value) throws IOException;

    /**
     * Every primitive-element list writer carries this packed flag; the String, bytes and message
     * list writers take none.
     */
    void writePackedInt32List(int fieldNumber, List<Integer> list, boolean packed) throws IOException;

    void writeInt32List(int fieldNumber, List<Integer> list, boolean packed) throws IOException;

    /**
     * Deprecated, like writeGroupEnd, writeGroup and writeMessageSequence; writeGroupField is the
     * non-deprecated call that takes a group message with its schema.
     */
    @Deprecated
    void writeGroupStart(int fieldNumber) throws IOException;

    void writeFixed32(int fieldNumber, int value) throws IOException;

    void writeFixed64(int fieldNumber, long value) throws IOException;

    @Deprecated
    void writeGroup(int fieldNumber, Object message, FieldSchema schema) throws IOException;

    void writeStringList(int fieldNumber, List<String> list) throws IOException;

    /**
     * One FieldSchema serves the whole list, so all elements are written with that single schema.
     */
    void writeMessageList(int fieldNumber, List<?> list, FieldSchema schema) throws IOException;

    void writePackedFixed64List(int fieldNumber, List<Long> list, boolean packed) throws IOException;

    void writeUInt32(int fieldNumber, int value) throws IOException;

    void writePackedBoolList(int fieldNumber, List<Boolean> list, boolean packed) throws IOException;

    void writePackedUInt32List(int fieldNumber, List<Integer> list, boolean packed) throws IOException;

    void writePackedInt64List(int fieldNumber, List<Long> list, boolean packed) throws IOException;

    @Deprecated
    void writeGroupEnd(int fieldNumber) throws IOException;

    void writeDouble(int fieldNumber, double value) throws IOException;

    void writeFloat(int fieldNumber, float value) throws IOException;

    void writeEnum(int fieldNumber, int value) throws IOException;

    void writeUInt64(int fieldNumber, long value) throws IOException;

    /**
     * Takes no arguments and returns an int.
     */
    int getFieldNumber();

    void writeBytes(int fieldNumber, zzbb value) throws IOException;

    /**
     * Takes no FieldSchema, unlike writeGroupField and writeMessageList, so the implementation
     * must work out how to encode the message itself.
     */
    void writeObject(int fieldNumber, Object message) throws IOException;

    void writeGroupField(int fieldNumber, Object message, FieldSchema schema) throws IOException;

    void writeString(int fieldNumber, String value) throws IOException;

    void writeSFixed32List(int fieldNumber, List<Integer> list, boolean packed) throws IOException;

    @Deprecated
    void writeMessageSequence(int fieldNumber, List<?> list, FieldSchema schema) throws IOException;

    void writeBytesList(int fieldNumber, List<zzbb> list) throws IOException;

    void writeEnumList(int fieldNumber, List<Integer> list, boolean packed) throws IOException;

    void writeBool(int fieldNumber, boolean value) throws IOException;

    void writePackedEnumList(int fieldNumber, List<Integer> list, boolean packed) throws IOException;

    void writeUInt64List(int fieldNumber, List<Long> list, boolean packed) throws IOException;

    void writeFixed64List(int fieldNumber, List<Long> list, boolean packed) throws IOException;

    void writeDoubleList(int fieldNumber, List<Double> list, boolean packed) throws IOException;

    void writeSFixed32(int fieldNumber, int value) throws IOException;

    void writeSFixed64(int fieldNumber, long value) throws IOException;

    void writeSInt32(int fieldNumber, int value) throws IOException;

    void writeSInt64(int fieldNumber, long value) throws IOException;

    void writeSInt64List(int fieldNumber, List<Long> list, boolean packed) throws IOException;

    void writeFloatList(int fieldNumber, List<Float> list, boolean packed) throws IOException;
}
