package defaultpackage;

public class TextureMappingFilter {
}
