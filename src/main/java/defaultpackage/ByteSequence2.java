package defaultpackage;

public class ByteSequence2 {
}
