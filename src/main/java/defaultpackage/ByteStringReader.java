package defaultpackage;

public class ByteStringReader {
}
