package defaultpackage;

public interface RedisplayTarget {
}
