/*
 * Writes ints, shorts and points to a wrapped stream in a chosen byte order. Each value is encoded
 * through one shared four-byte buffer, and its bytes are then copied to the stream. setByteOrder
 * changes that buffer's order for all later writes. Every writer returns the stream, so calls can
 * be chained.
 */
package defaultpackage;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A utility class to write bytes with a specific byte order to an {@link OutputStream}.
 */
public class ByteOrderOutputStream extends FilterOutputStream {
    public final ByteBuffer buffer;

    public ByteOrderOutputStream(OutputStream out) {
        super(out);
        buffer = ByteBuffer.allocate(4 /* short/int */);
    }

    public ByteOrderOutputStream setByteOrder(ByteOrder byteOrder) {
        buffer.order(byteOrder);
        return this;
    }

    public ByteOrderOutputStream writeInt(int v) throws IOException {
        ((Buffer) buffer).rewind();
        buffer.putInt(v);
        out.write(buffer.array());
        return this;
    }

    public ByteOrderOutputStream writeShort(short v) throws IOException {
        ((Buffer) buffer).rewind();
        buffer.putShort(v);
        // Only the first two bytes are sent; in big-endian order 0x0102 goes out as 01 02.
        out.write(buffer.array(),0,2);
        return this;
    }

    public ByteOrderOutputStream writePoint(PointData v) throws IOException {
        // Writes x and then y, so each point takes eight bytes.
        writeInt((int)v.getX());
        writeInt((int)v.getY());
        return this;
    }

}
