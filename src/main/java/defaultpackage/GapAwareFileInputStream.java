/*
 * Reads a file descriptor as if three bytes were cut out, keeping position as the offset in the
 * underlying stream. With n bytes available at construction, the hidden offsets are 0, midPoint =
 * 1 + (n - 3) / 2 and endPosition = n - 2, leaving n - 3 visible bytes. Each read, skip and
 * available override compares position with midPoint and endPosition, and steps over the hidden
 * byte when a request crosses one. For n = 103 the hidden bytes are 0, 51 and 101, and the visible
 * ones are 1 to 50, 52 to 100 and 102.
 */
package defaultpackage;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * File stream that hides three single padding bytes: the first one, one in the middle
 * and the one before the last byte.
 */
public class GapAwareFileInputStream
  extends FileInputStream
{
  public long endPosition;
  public int length;
  public long midPoint;
  public long position;
  
  public GapAwareFileInputStream(FileDescriptor paramFileDescriptor)
    throws IOException
  {
    super(paramFileDescriptor);
    // available() counts from the descriptor's current offset, so every offset here is relative to
    // where the descriptor stood at construction.
    int i = super.available();
    this.position = 0L;
    this.length = (i - 3);
    super.skip(1L);
    this.position += 1L;
    this.midPoint = (this.position + this.length / 2);
    // With 103 bytes, endPosition is 101, the offset of the byte before the last. read() skips the
    // byte at this offset before reading, so the byte it drops is the one before the last.
    this.endPosition = (i - 2);
  }
  
  @Override
  public int available()
    throws IOException
  {
    // Up to and including midPoint, both the middle and the late hidden byte still lie ahead, so
    // two are subtracted: for n = 103 at position 1, the underlying 102 becomes 100.
    if (this.position <= this.midPoint) {
      return super.available() - 2;
    }
    // Past midPoint, only the byte at endPosition remains ahead.
    if (this.position <= this.endPosition) {
      return super.available() - 1;
    }
    return super.available();
  }
  
  @Override
  public void mark(int paramInt)
  {
    super.mark(paramInt);
  }
  
  @Override
  public int read()
    throws IOException
  {
    // At a hidden offset the byte is skipped first, so the call returns the next visible byte.
    // position only advances for a byte actually read, not at end of stream.
    if ((this.position == this.midPoint) || (this.position == this.endPosition))
    {
      long j = super.skip(1L);
      if (j > 0L) {
        this.position += j;
      }
    }
    int i = super.read();
    if (i >= 0) {
      this.position += 1L;
    }
    return i;
  }
  
  @Override
  public int read(byte[] paramArrayOfByte)
    throws IOException
  {
    return read(paramArrayOfByte, 0, paramArrayOfByte.length);
  }
  
  @Override
  public int read(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
    throws IOException
  {
    // The request ends at or before midPoint, so no hidden byte is inside it: at position 1, 50
    // bytes cover offsets 1 to 50.
    if (this.position + paramInt2 <= this.midPoint)
    {
      int i = super.read(paramArrayOfByte, paramInt1, paramInt2);
      this.position += i;
      return i;
    }
    if ((this.position + paramInt2 > this.midPoint) && (this.position + paramInt2 < this.endPosition))
    {
      if (this.position <= this.midPoint)
      {
        // Read up to midPoint, skip the hidden byte, then read the rest. At position 41 with 20
        // requested, offsets 41 to 50 and 52 to 61 fill the buffer and position ends at 62.
        int j = (int)(this.midPoint - this.position);
        int i = super.read(paramArrayOfByte, paramInt1, j);
        super.skip(1L);
        int k = super.read(paramArrayOfByte, paramInt1 + i, paramInt2 - j);
        this.position = (this.position + i + 1L + k);
        return i + k;
      }
      int i = super.read(paramArrayOfByte, paramInt1, paramInt2);
      this.position += i;
      return i;
    }
    // The request reaches endPosition, so both hidden bytes are skipped and the call stops short.
    // With n = 103, asking for 100 at position 1 returns 99 and leaves position at 102; the last
    // byte comes with the next call.
    if (this.position <= this.midPoint)
    {
      int i = super.read(paramArrayOfByte, paramInt1, (int)(this.midPoint - this.position));
      this.position += i;
      super.skip(1L);
      this.position += 1L;
      int m = super.read(paramArrayOfByte, paramInt1 + i, (int)(this.endPosition - this.position));
      this.position += m;
      super.skip(1L);
      this.position += 1L;
      return i + m;
    }
    // Between midPoint and endPosition, the read stops at endPosition and skips that byte, again
    // returning less than requested.
    if ((this.position > this.midPoint) && (this.position <= this.endPosition))
    {
      int i = super.read(paramArrayOfByte, paramInt1, (int)(this.endPosition - this.position));
      super.skip(1L);
      this.position = (this.position + i + 1L);
      return i;
    }
    // Past endPosition no hidden byte is left, so reads pass straight through without updating
    // position.
    return super.read(paramArrayOfByte, paramInt1, paramInt2);
  }
  
  @Override
  public synchronized void reset()
    throws IOException
  {
    super.reset();
  }
  
  @Override
  public long skip(long n)
    throws IOException
  {
    // Follows the same four cases as the three-argument read. Hidden bytes that are crossed are
    // skipped in the stream but not counted in the returned value.
    if (this.position + n <= this.midPoint)
    {
      long skipped = super.skip(n);
      this.position += skipped;
      return skipped;
    }
    if ((this.position + n > this.midPoint) && (this.position + n < this.endPosition))
    {
      if (this.position <= this.midPoint)
      {
        long toMid = this.midPoint - this.position;
        long skipped = super.skip(toMid);
        super.skip(1L);
        long afterMid = super.skip(n - toMid);
        this.position = (this.position + skipped + 1L + afterMid);
        return skipped + afterMid;
      }
      long skipped = super.skip(n);
      this.position += skipped;
      return skipped;
    }
    if (this.position <= this.midPoint)
    {
      long skipped = super.skip(this.midPoint - this.position);
      this.position += skipped;
      super.skip(1L);
      this.position += 1L;
      long afterMid = super.skip(this.endPosition - this.position);
      this.position += afterMid;
      super.skip(1L);
      this.position += 1L;
      return skipped + afterMid;
    }
    if ((this.position > this.midPoint) && (this.position <= this.endPosition))
    {
      long skipped = super.skip(this.endPosition - this.position);
      super.skip(1L);
      this.position = (this.position + skipped + 1L);
      return skipped;
    }
    return super.skip(n);
  }
}
