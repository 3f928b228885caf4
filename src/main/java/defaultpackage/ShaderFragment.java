package defaultpackage;

/** A piece of shader code that a shader attaches to one of its parts and then applies. */
public interface ShaderFragment {
    void attach(Object shaderPart);

    void apply();
}
