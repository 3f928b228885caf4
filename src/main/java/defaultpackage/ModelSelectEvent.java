package defaultpackage;

/** The user picked one of the sample model pictures (by its drawable). */
public class ModelSelectEvent {
    public final int resId;

    public ModelSelectEvent(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
