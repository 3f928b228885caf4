package defaultpackage;

public interface Poster {
}
