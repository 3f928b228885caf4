package defaultpackage;

import java.util.List;

/** Content that a key path can reach, and that takes value callbacks for its properties. */
public interface KeyPathElement {

    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, NodeCallback<T> callback);
}
