/*
 * Shows a non-cancelable retention dialog after a filter result, letting the user continue or
 * quit. show packs the function item and page entrance into arguments and displays the dialog;
 * initView reads them back, bumps the global popup show counter and tracks a show event. Either
 * button dismisses the dialog, tracks a matching event with the same three values, and then calls
 * the registered RetainListener, if any.
 */
package com.landelor.camera.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseDialogFragment;
import com.camera.allentertain.R;

import defaultpackage.EventTracker;
import defaultpackage.PopupCounter;

public class FilterResultRetainFragment extends BaseDialogFragment {

    /**
     * Callback for the two buttons: onContinue follows tv_continue and onQuit follows tv_back,
     * each after the dialog is dismissed.
     */
    public interface RetainListener {

        void onContinue();

        void onQuit();
    }

    @BindView(R.id.tv_hint)
    public TextView tvHint;

    public String functionItem;
    public String pageEntrance;
    /**
     * Show count as text, computed once in initView and reused by both click events, so all events
     * for one showing carry the same number.
     */
    public String popupShowCount;

    /**
     * Set through setListener and not kept in arguments; a null listener is skipped on click.
     */
    public RetainListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_retain_take_photo;
    }

    @Override
    public void initView(View view) {
        tvHint.setText("还有多个效果等你体验，不要错过哦！试试看吧～");
        Bundle bundle = getArguments();
        // Without arguments the fields stay null; a missing key falls back to unknown.
        if (bundle != null) {
            functionItem = bundle.getString("EXTRA_FUNCTION_ITEM", "unknown");
            pageEntrance = bundle.getString("EXTRA_PAGE_ENTRANCE", "unknown");
        }
        // Incremented on every showing: a previous count of 2 stores 3 and reports "3".
        int count = PopupCounter.getPopupShowCount() + 1;
        PopupCounter.setPopupShowCount(count);
        popupShowCount = String.valueOf(count);
        // 数据统计
        EventTracker.track("FilterResultRetentionPopupShow",
                "PopupShowCount", popupShowCount,
                "functionItem", functionItem,
                "pageEntrance", pageEntrance);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_back, R.id.tv_continue})
    public void onBtnClick(View view) {
        // Dismisses first, allowing state loss so a click after state is saved does not throw,
        // then tracks and notifies.
        dismissAllowingStateLoss();
        switch (view.getId()) {
            case R.id.tv_back:
                // 数据统计
                EventTracker.track("FilterResultRetentionPopupQuit",
                        "PopupShowCount", popupShowCount,
                        "functionItem", functionItem,
                        "pageEntrance", pageEntrance);
                if (listener != null) {
                    listener.onQuit();
                }
                break;

            case R.id.tv_continue:
                // 数据统计
                EventTracker.track("FilterResultRetentionPopupContinue",
                        "PopupShowCount", popupShowCount,
                        "functionItem", functionItem,
                        "pageEntrance", pageEntrance);
                if (listener != null) {
                    listener.onContinue();
                }
                break;

            default:
                break;
        }
    }

    public void setListener(RetainListener listener) {
        this.listener = listener;
    }

    public static FilterResultRetainFragment show(FragmentManager fm, String functionItem, String pageEntrance) {
        FilterResultRetainFragment fragment = new FilterResultRetainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_FUNCTION_ITEM", functionItem);
        bundle.putString("EXTRA_PAGE_ENTRANCE", pageEntrance);
        fragment.setArguments(bundle);
        // Non-cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        fragment.setCancelable(false);
        fragment.show(fm, "FilterResultRetainFragment");
        return fragment;
    }
}
