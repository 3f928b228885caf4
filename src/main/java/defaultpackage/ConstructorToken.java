package defaultpackage;

/** Marks the constructor overload a buffer is made with; it carries nothing. */
public final class ConstructorToken {
}
