package defaultpackage;

import android.content.Context;
import android.text.TextUtils;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

import java.util.ArrayList;
import java.util.List;

/** Uploads the user's own call show into the upload list (type 4) of the call-show store. */
public class ShowListFooter extends BasePresenter<ShowRouter> {
    public static final int TYPE_UPLOAD = 4;

    public ShowListFooter(Context context) {
        super(context);
    }

    public void upload(MainClassifyReviewResponse.ShowListBean show) {
        ShowRouter view = getView();
        if (show == null) {
            return;
        }
        if (view != null) {
            view.showUploading(true);
        }
        CallShowManager manager = CallShowManager.getInstance();
        List<MainClassifyReviewResponse.ShowListBean> list = manager.getPage(TYPE_UPLOAD, 0);
        list = list == null ? new ArrayList<MainClassifyReviewResponse.ShowListBean>() : new ArrayList<>(list);
        list.add(show);
        manager.putPage(TYPE_UPLOAD, 0, list);
        if (view != null) {
            view.onUploadSuccess(!TextUtils.isEmpty(show.getVideoUrl()));
        }
    }
}
