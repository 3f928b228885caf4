package defaultpackage;

public interface RenderCallback {
}
