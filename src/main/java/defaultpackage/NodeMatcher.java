package defaultpackage;

public interface NodeMatcher {
}
