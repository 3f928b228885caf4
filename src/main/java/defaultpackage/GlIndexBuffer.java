package defaultpackage;

public class GlIndexBuffer {
}
