package defaultpackage;

/**
 * 占位
 */
public final class EmptyHolder  {
}
