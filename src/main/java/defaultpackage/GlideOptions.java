package defaultpackage;

public class GlideOptions {
}
