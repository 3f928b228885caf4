package defaultpackage;

public abstract class TextureBase {
}
