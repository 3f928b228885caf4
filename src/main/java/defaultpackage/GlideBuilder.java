package defaultpackage;

public class GlideBuilder {
}
