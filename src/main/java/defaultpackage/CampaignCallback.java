package defaultpackage;

import com.landelor.camera.bean.FaceScanBean;

import java.util.List;

/** The campaign data the home screen reads: banners, effect entries, and which functions are unlocked. */
public interface CampaignCallback {

    List<FaceScanBean> getBannerBeans(boolean forceReload);

    List<FaceScanBean> getEffectBeans(boolean forceReload);

    boolean isFunctionEnabled(int functionId);

    void unlockFunction(int functionId);
}
