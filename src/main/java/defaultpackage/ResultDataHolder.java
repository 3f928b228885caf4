package defaultpackage;

import java.util.HashMap;
import java.util.List;

/** The video-face effects and their preview icons, as kept by FaceUnlockManager. */
public class ResultDataHolder {

    public static final ResultDataHolder INSTANCE = new ResultDataHolder();

    public static ResultDataHolder getInstance() {
        return INSTANCE;
    }

    public List<EffectItem> loadEffectItems() {
        return FaceUnlockManager.getInstance().getFaceModels();
    }

    public HashMap<String, Integer> loadDrawableMap() {
        return FaceUnlockManager.getInstance().getPreviewIcons();
    }

    /** A saved effect stays unlocked. */
    public void markEffectSaved(Object effectId) {
        FaceUnlockManager.getInstance().addUnlockedModel(String.valueOf(effectId));
    }
}
