package defaultpackage;

/** A resource that a ResourceLoader creates for a path. */
public interface Resource2 {
}
