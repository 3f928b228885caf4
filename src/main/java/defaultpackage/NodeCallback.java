package defaultpackage;

/** ValueCallback under the name the shape contents use. */
public class NodeCallback<T> extends ValueCallback<T> {

    public NodeCallback() {
    }

    public NodeCallback(T value) {
        super(value);
    }
}
