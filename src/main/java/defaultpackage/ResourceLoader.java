package defaultpackage;

public abstract class ResourceLoader {
}
