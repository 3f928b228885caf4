package defaultpackage;

public class PathAction<T> {
}
