/*
 * Asks the user to confirm clearing the app cache in a dialog inflated from dialog_clear_cache.
 * onCreateView binds the four views with ButterKnife before calling initListeners, which needs the
 * bound buttons; onDestroyView releases the binding. Confirming clears all cache through
 * CacheSizeFormatter, posts an EventClearCache and dismisses; cancelling only dismisses.
 */
package com.telderix.show.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telderix.show.R;
import com.telderix.show.bean.event.EventClearCache;

import defaultpackage.CacheSizeFormatter;
import defaultpackage.EventDispatcher;

import java.util.Objects;

public class CacheDialogFragment extends DialogFragment {

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public Unbinder unbinder;

    /**
     * The arguments Bundle is empty; nothing here reads it.
     */
    public static CacheDialogFragment newInstance() {
        final Bundle args = new Bundle();
        CacheDialogFragment dialogFragment = new CacheDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public final void initListeners() {
        // Touches outside do not dismiss; the back key still does, since setCancelable is not
        // called.
        getDialog().setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        // requireNonNull throws if the fragment has no context when tapped, so neither the clear
        // nor the event happens in that case.
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除缓存
                CacheSizeFormatter.clearAllCache(Objects.requireNonNull(getContext()));
                // 发送通知
                EventDispatcher.getInstance().post(new EventClearCache());
                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_clear_cache, container, false);
        unbinder = ButterKnife.bind(this, view);
        initListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound view fields, so they must not be used again until onCreateView
        // binds anew.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

}
