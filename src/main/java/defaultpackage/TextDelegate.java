package defaultpackage;

public class TextDelegate {
}
