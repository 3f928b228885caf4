package defaultpackage;

/**
 * 等待状态的任务
 */
public class PendingTask {
    public String tag;
    public AdLoaderHelper.AdFailHelper payload;
    public PendingTask(String tag, AdLoaderHelper.AdFailHelper payload) {
        this.tag = tag;
        this.payload = payload;
    }
    public String getTag() {
        return tag;
    }
    public AdLoaderHelper.AdFailHelper getPayload() {
        return payload;
    }
}
