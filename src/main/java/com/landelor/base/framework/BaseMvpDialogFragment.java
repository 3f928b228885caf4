package com.landelor.base.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import defaultpackage.BasePresenter;
import defaultpackage.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog base that creates and attaches presenters before the view is built and tears them down
 * with it.
 */
public abstract class BaseMvpDialogFragment extends BaseDialogFragment implements MvpView {

    public List<BasePresenter> presenters;

    public final void destroyPresenters() {
        if (presenters != null) {
            // Each presenter is detached, destroyed and only then removed, so the list never holds
            // one already destroyed.
            while (!presenters.isEmpty()) {
                BasePresenter presenter = presenters.get(0);
                presenter.detachView();
                presenter.destroy();
                presenters.remove(0);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Presenters are attached before the superclass calls the init hooks, so those hooks can
        // use them.
        attachPresenters();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Presenters are released before the views are unbound.
        destroyPresenters();
        super.onDestroyView();
    }

    public final void attachPresenters() {
        if (this.presenters == null) {
            this.presenters = new ArrayList<>();
        }

        // Subclasses add their presenters to the list passed in; the list is reused across calls.
        createPresenters(this.presenters);

        if (this.presenters != null) {
            for (BasePresenter presenter : this.presenters) {
                presenter.attachView(this);
            }
        }
    }

    public abstract void createPresenters(List<BasePresenter> presenters);

}
