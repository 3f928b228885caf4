package defaultpackage;

public interface TextureListener {
}
