/*
 * Shows the blocking user-agreement and privacy dialog: a text with two tappable ranges that open
 * the user-privacy and security-privacy screens, plus agree and disagree buttons. onCreateView
 * reports the show event and blocks dismissal by back press or outside tap, so the user must pick
 * a button. Agree records acceptance in PrivacyState, posts a PrivacyEvent on the event bus,
 * reports and dismisses. Disagree finishes the host activity and reports. The three TextView
 * fields are filled by the generated binding, and initView relies on tvText being set.
 */
package com.landelor.camera.mvp.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseDialogFragment;
import com.camera.allentertain.R;
import com.components.SecurityPrivacyActivity;
import com.components.UserPrivacyActivity;

import defaultpackage.EventTracker;
import defaultpackage.PrivacyEvent;
import defaultpackage.PrivacyState;
import defaultpackage.EventBus;

public class UserAgreementPrivacyFragment extends BaseDialogFragment {

    @BindView(R.id.textview_click_agree)
    public TextView tvText;

    @BindView(R.id.dialog_privacy_agreement_btdisaagreement)
    public TextView tvDisAgreement;

    @BindView(R.id.dialog_privacy_agreement_btagree)
    public TextView tvAgreement;

    /**
     * Guards the agree button: while false, agree shows a toast and does nothing else.
     */
    public boolean agreementChecked=true;

    /**
     * Returns a fresh instance with no arguments attached.
     */
    public static UserAgreementPrivacyFragment newInstance(boolean needCheck) {
        UserAgreementPrivacyFragment fragment = new UserAgreementPrivacyFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy_and_agreement;
    }

    @Override
    public void initView(View view) {
        SpannableString spannableString = new SpannableString(getString(R.string.agreement_privacy_click));
        // Overriding updateDrawState without calling super skips ClickableSpan's default link
        // colour and underline. The ForegroundColorSpan below therefore supplies the colour, and
        // the text stays un-underlined.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserPrivacyActivity.startActivity(getActivity());
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SecurityPrivacyActivity.startActivity(getActivity());
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The spans cover character ranges [22, 28) and [29, 35) of the agreement_privacy_click
        // string, so that string must be at least 35 characters long or setSpan throws. Each range
        // gets both the click target and the colour.
        spannableString.setSpan(clickableSpan1, 22, 28, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#368DFF")), 22, 28,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(clickableSpan2, 29, 35, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#368DFF")), 29, 35,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvText.setText(spannableString);
        // LinkMovementMethod is what lets ClickableSpans in a TextView receive taps; without it
        // the ranges would only be coloured.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its cancel flags can be set here.
        // tryMarkPageOnce decides whether the show event is tagged firstin or UnFirstin.
        EventTracker.reportPageEvent("UAPPShow", "ifFirst", tryMarkPageOnce() ? "firstin" : "UnFirstin");
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick({R.id.dialog_privacy_agreement_btagree, R.id.dialog_privacy_agreement_btdisaagreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_privacy_agreement_btagree:
                // On agree, PrivacyState.markAccepted runs before PrivacyEvent(true) is posted, so
                // anything reacting to the event runs after acceptance has been marked.
                if(!agreementChecked){
                    Toast.makeText(getContext(),"\u8bf7\u4ed4\u7ec6\u9605\u8bfb\u5e76\u52fe\u9009\u6211\u5df2\u9605\u8bfb",Toast.LENGTH_SHORT).show();
                    return;
                }
                PrivacyState.markAccepted();
                EventBus.getDefault().post(new PrivacyEvent(true));
                EventTracker.reportPageEvent("UAPPConfirm", "ifFirst",
                        tryMarkOnce(R.id.dialog_privacy_agreement_btagree) ? "firstin" : "UnFirstin");
                dismiss();
                break;
            case R.id.dialog_privacy_agreement_btdisaagreement:
                // Disagree finishes the host activity when one is attached rather than dismissing
                // the dialog, and reports afterwards. tryMarkOnce, keyed on the button id, picks
                // firstin or UnFirstin.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                EventTracker.reportPageEvent("UAPPDisagree", "ifFirst",
                        tryMarkOnce(R.id.dialog_privacy_agreement_btdisaagreement) ? "firstin" : "UnFirstin");
                break;
        }
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }


}
