package defaultpackage;

public class BaseKeyframeAnimation<T, U> {
}
