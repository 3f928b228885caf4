package defaultpackage;

import android.content.Context;

/** Loads the pages of the call-show list for the detail screen from the app's server. */
public class ShowSetter extends BasePresenter<ShowRouter> {

    public ShowSetter(Context context) {
        super(context);
    }

    public void loadPage(int showType, int page) {
        addDisposable(CallShowManager.getInstance().requestPage(showType, page).subscribe(response -> {
            if (getView() != null) {
                getView().onShowListLoaded(response);
            }
        }, throwable -> {
            if (getView() != null) {
                getView().onLoadEnd();
            }
        }));
    }
}
