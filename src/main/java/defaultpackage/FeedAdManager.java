package defaultpackage;

import android.annotation.SuppressLint;
import android.content.Context;

import com.camera.allentertain.R;
import com.landelor.camera.bean.request.OldStyleRequest;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The old-style clothes presenter: load/loadAd hand the templates to the view (the list screen and
 * MainActivity's lookup by name); showFeature asks the server to dress the photo in a template.
 */
public class FeedAdManager extends BasePresenter<MvpView> {
    /** The templates in the order of OldStyleResultActivity's effect items; their keys are "name-id". */
    public static final String[] NAMES = {"至尊贵妃", "灵渺知己", "美丽新娘", "皇子手绘", "邪神", "彼时江湖"};
    public static final int[] IDS = {1, 3, 2, 4, 6, 5};
    public static final int[] PREVIEWS = {R.drawable.ic_flow_old_style_zzgf, R.drawable.ic_flow_old_style_lmzj,
            R.drawable.ic_flow_old_style_mlxn, R.drawable.ic_flow_old_style_hzsh, R.drawable.ic_flow_old_style_xs,
            R.drawable.ic_flow_old_style_bsjh};

    public FeedAdManager(Context context) {
        super(context);
    }

    public void load() {
        List<ClothesItem> list = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            ClothesItem item = new ClothesItem(IDS[i], NAMES[i], null, NAMES[i] + "-" + IDS[i]);
            item.previewRes = PREVIEWS[i];
            list.add(item);
        }
        if (getView() instanceof AdEventListener) {
            ((AdEventListener) getView()).onClothesLoaded(list);
        }
    }

    public void loadAd() {
        load();
    }

    /** The result (a picture as Base64 or its address) goes to the view's onSaveResult; null when the call fails. */
    @SuppressLint("CheckResult")
    public void showFeature(String imagePath, String templateId) {
        addDisposable(Observable.fromCallable(() -> new OldStyleRequest(GenderSwapApi.encodeScaledImage(imagePath), templateId))
                .subscribeOn(Schedulers.io())
                .flatMap(request -> new GenderSwapApi().oldStyle(request))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> onResult(response == null ? null : response.data),
                        throwable -> onResult(null)));
    }

    public void onResult(String result) {
        if (getView() instanceof AdEventListener) {
            ((AdEventListener) getView()).onSaveResult(result);
        }
    }
}
