package defaultpackage;

/**
 * 标记接口
 */
public interface UroiMarker {
}
