package defaultpackage;

public class ProtoByteBufferAccess {
}
