package defaultpackage;

/** Play ad slot: keeps the loaded ad object and marks itself loaded when loading ends. */
public class PlayAdController extends AbstractAdController {

    public PlayAdController() {
        this.adType = "play";
    }

    @Override
    public void bindAdObject(Object adObject) {
        this.adObject = adObject;
    }

    @Override
    public void onLoadEnd() {
        loaded = adObject != null;
    }
}
