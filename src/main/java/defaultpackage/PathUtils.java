package defaultpackage;

public class PathUtils {
}
