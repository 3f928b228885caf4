package defaultpackage;

public abstract interface ByteSequence
{
  public abstract byte byteAt(int paramInt);
  
  public abstract int size();
}
