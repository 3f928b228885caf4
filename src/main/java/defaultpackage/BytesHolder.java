package defaultpackage;

public class BytesHolder {
}
