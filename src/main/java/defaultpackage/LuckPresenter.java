package defaultpackage;

import android.content.Context;

/** Presenter of the luck screen. */
public class LuckPresenter extends BasePresenter<MvpView> {
    public LuckPresenter(Context context) {
        super(context);
    }
}
