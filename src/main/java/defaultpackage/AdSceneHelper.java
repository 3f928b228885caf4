package defaultpackage;

public class AdSceneHelper {

    private static final AdSceneHelper INSTANCE = new AdSceneHelper();
    private String scene;
    private String subScene = "";

    public static AdSceneHelper getInstance() {
        return INSTANCE;
    }

    public String getScene() {
        if (scene == null) refresh();
        return scene;
    }

    public String getSubScene() {
        return subScene;
    }

    public void refresh() {
        scene = AdManager.getInstance().getChannel();
        subScene = AdManager.getInstance().getCampaignId();
    }
}
