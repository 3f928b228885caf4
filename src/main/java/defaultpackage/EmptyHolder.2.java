package defaultpackage;

/**
 * 占位
 */
public class EmptyHolder {
}
