package defaultpackage;

public class BytePoolHolder {
}
