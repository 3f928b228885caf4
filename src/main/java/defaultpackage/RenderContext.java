package defaultpackage;

public class RenderContext {
}
