package defaultpackage;

public class Utf8Encoder {
}
