package defaultpackage;

public class GlVertexBuffer {
}
