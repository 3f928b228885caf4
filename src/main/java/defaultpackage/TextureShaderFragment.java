package defaultpackage;

public abstract class TextureShaderFragment {
}
