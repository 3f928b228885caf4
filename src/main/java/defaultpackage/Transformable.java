package defaultpackage;

public interface Transformable {
}
