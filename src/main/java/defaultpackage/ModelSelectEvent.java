package defaultpackage;

/** The user picked one of the sample model pictures (by its drawable): the camera screen takes it as a guide picture. */
public class ModelSelectEvent extends GuideSelectImgEvent {

    public ModelSelectEvent(int resId) {
        super(resId);
    }
}
