package defaultpackage;

public interface RedisplayCallback {
}
