package defaultpackage;

/** An image view that can show its image again. */
public interface RedisplayTarget {
    boolean redisplay(RedisplayCallback callback);
}
