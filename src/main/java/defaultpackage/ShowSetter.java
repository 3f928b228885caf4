package defaultpackage;

import android.content.Context;

/** Loads the pages of the call-show list for the detail screen from the app's server. */
public class ShowSetter extends BasePresenter<ShowRouter> {

    public ShowSetter(Context context) {
        super(context);
    }

    public void loadPage(int showType, int page) {
        addDisposable(CallShowManager.getInstance().requestPage(showType, page).subscribe(response -> {
            if (getView() == null) {
                return;
            }
            // An empty page ends the list: handing it on would redraw the pages and ask for the next one again.
            if (response.getShowList() == null || response.getShowList().isEmpty()) {
                getView().onLoadEnd();
            } else {
                getView().onShowListLoaded(response);
            }
        }, throwable -> {
            if (getView() != null) {
                getView().onLoadEnd();
            }
        }));
    }
}
