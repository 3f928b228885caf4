/*
 * Shows a two-line description dialog that cannot be dismissed by tapping outside or pressing
 * back, and reports which of its two buttons closed it. show reuses a dialog already registered
 * under its tag rather than adding a second one; otherwise it stores both texts in the arguments
 * and shows a new dialog. The texts are copied into the bound views in onViewCreated, and a click
 * on close or ok calls the optional listener before the dialog dismisses itself.
 */
package com.components;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseDialogFragment;
import com.camera.allentertain.R;

public class ResultPageDescFragment extends BaseDialogFragment {
    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.tv_2)
    public TextView tv2;

    public static ResultPageDescFragment show(FragmentActivity activity, String text1, String text2) {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag("dialog_result_page");
        // An existing dialog under the same tag is returned as is, so the new texts are ignored in
        // that case.
        if (f instanceof ResultPageDescFragment) {
            ResultPageDescFragment fragment = (ResultPageDescFragment) f;
            return fragment;
        }
        ResultPageDescFragment fragment = new ResultPageDescFragment();
        Bundle args = new Bundle();
        args.putString("text_1", text1);
        args.putString("text_2", text2);
        // The texts travel in the arguments, so they are restored with the fragment after it is
        // recreated.
        fragment.setArguments(args);
        fragment.show(fragmentManager, "dialog_result_page");
        return fragment;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_result_page_desc;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // setCancelable(false) also blocks the back key, on top of the outside-touch rule set just
        // before it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String str1 = bundle.getString("text_1");
            String str2 = bundle.getString("text_2");
            tv1.setText(str1);
            tv2.setText(str2);
        }
    }

    public interface ResultPageListener {
        void onConfirm();

        void onCancel();
    }

    public ResultPageListener listener;

    public void setResultListener(ResultPageListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.ic_close, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_close:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    listener.onConfirm();
                }
        }
        // Dismisses for both buttons whether or not a listener is set; the state-loss variant lets
        // this run even after the activity has saved its state.
        dismissAllowingStateLoss();
    }
}
