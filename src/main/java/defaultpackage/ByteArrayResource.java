package defaultpackage;

public class ByteArrayResource {
}
