package defaultpackage;

import android.content.Context;

import com.landelor.camera.bean.FaceScanBean;

import java.util.List;

/** The recommended feature cards under a saved picture: hands the screen the app's effect list. */
public class ShareCardItem extends BasePresenter<ShareCardItem.RecommendView> {

    public ShareCardItem(Context context) {
        super(context);
        if (context instanceof RecommendView) {
            attachView((RecommendView) context);
        }
    }

    public void refresh() {
        RecommendView view = getView();
        if (view != null) {
            view.onRecommendLoaded(CampaignManager.getInstance().getEffectBeans(false));
        }
    }

    public interface RecommendView extends MvpView {
        void onRecommendLoaded(List<FaceScanBean> beans);
    }
}
