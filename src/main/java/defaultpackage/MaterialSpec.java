package defaultpackage;

/** The look of a 3D surface. */
public interface MaterialSpec {
}
