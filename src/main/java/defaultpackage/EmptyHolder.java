package defaultpackage;

public final class EmptyHolder  {
}
