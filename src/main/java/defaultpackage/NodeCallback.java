package defaultpackage;

public class NodeCallback<T> {
}
