package defaultpackage;

import android.content.Context;

public class ActivityItem extends BasePresenter<MvpView> {

    public ActivityItem(Context context) {
        super(context);
    }
}
