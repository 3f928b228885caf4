package defaultpackage;

public class RoundedImageProcessor {
}
