package defaultpackage;

public class AdPlacement {

    public final String pageKey;
    public final String scene;

    public AdPlacement(String pageKey, String scene) {
        this.pageKey = pageKey;
        this.scene = scene;
    }

    public static AdPlacement getExitPlacement() {
        return new AdPlacement("takephoto", "exit");
    }
}
