package com.landelor.base.framework;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.components.BaseMvpActivity;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.AppHolder;
import defaultpackage.BasePresenter;
import defaultpackage.MvpView;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment base with presenter lifecycle, back navigation and toasts that may be shown from any
 * thread.
 */
public abstract class BaseMvpFragment extends BaseFragment implements MvpView {
    public List<BasePresenter> presenters;

    public boolean isSwipeBackEnabled() {
        return false;
    }

    public ProgressDialog progressDialog;

    public boolean isAdEnabled() {
        return !AppHolder.isAdDisabled();
    }

    public void showLoadingDialog() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // Pops the back stack if there is one, otherwise finishes the activity.
    public void handleBackPress() {
        // Count is 0 when the fragment manager cannot be read, so the activity is finished
        // instead.
        if (getBackStackCount() > 0) {
            popBackStack();
        } else {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public final void destroyPresenters() {
        if (presenters != null) {
            while (!presenters.isEmpty()) {
                BasePresenter presenter = presenters.get(0);
                presenter.detachView();
                presenter.destroy();
                presenters.remove(0);
            }
        }
    }

    public final void attachPresenters() {
        if (this.presenters == null) {
            this.presenters = new ArrayList<>();
        }

        createPresenters(this.presenters);

        if (this.presenters != null) {
            for (BasePresenter presenter : this.presenters) {
                presenter.attachView(this);
            }
        }
    }

    @Override
    public void showToast2(final String msg) {
        // Shows the toast at once on the main thread; from any other thread it is posted to the UI
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.show(msg);
        } else {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(msg);
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        attachPresenters();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        progressDialog = null;
        destroyPresenters();
        super.onDestroyView();
    }

    // Marks the fragment below the top one as current in the activity, then pops.
    public void popBackStack() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        try {
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseMvpActivity) {
                // The entry at size - 2 is taken as the fragment shown after the pop; with one
                // fragment the current one is not changed.
                List<Fragment> fragments = fragmentManager.getFragments();
                int size = fragments.size();
                if (size >= 2) {
                    ((BaseMvpActivity) activity).currentFragment = (BaseMvpFragment) fragments.get(size - 2);
                }
            }
        } catch (Exception e) {
        }
        fragmentManager.popBackStackImmediate();
    }

    public int getBackStackCount() {
        int num = 0;
        try {
            // getFragmentManager is null once the fragment is detached; that error leaves num at
            // 0.
            num = getFragmentManager().getBackStackEntryCount();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return num;
    }

    public abstract void createPresenters(List<BasePresenter> presenters);

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(String event) {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onViewDetached() {
    }
}
