package defaultpackage;

/** Told when an image view shows its image again, with the reason and the options used. */
public interface RedisplayCallback {
    void onRedisplay(String reason, ImageOptions options);
}
