package defaultpackage;

/** The ad scene the user is in now; null when none. */
public class SceneTracker {
    public static final SceneTracker INSTANCE = new SceneTracker();
    public volatile String scene;

    public static SceneTracker getInstance() {
        return INSTANCE;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return scene;
    }
}
