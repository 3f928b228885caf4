package defaultpackage;

public class RecyclerCompatHolder extends ViewFunction {

    public RedisplayCallback callback;
    public boolean attached;
    public RedisplayTarget listener;

    public RecyclerCompatHolder(RedisplayTarget listener) {
        this.listener = listener;
    }

    @Override
    public boolean onReadyDisplay(ImageDisplayTask holder) {
        this.attached = true;
        return false;
    }

    @Override
    public boolean onDetachedFromWindow() {
        this.attached = false;
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        if (!this.attached) {
            if (this.callback == null) {
                this.callback = new ImageRestoreCallback();
            }
            this.listener.redisplay(this.callback);
        }
    }

    public static class ImageRestoreCallback implements RedisplayCallback {

        public ImageRestoreCallback() {
        }

        @Override
        public void onRedisplay(String error, ImageOptions holder) {
            if (DebugLog.isLoggable(65538)) {
                DebugLog.debug("RecyclerCompatFunction", "restore image on attached to window. %s", error);
            }
        }
    }
}
