package defaultpackage;

public class GuideSelectImgEvent {
    public int resId;

    public GuideSelectImgEvent(int resId) {
        this.resId = resId;
    }
}
