/*
 * Butter Knife binding for UserAgreementPrivacyFragment: the constructor fills the fragment's
 * tvText, tvDisAgreement and tvAgreement fields from the inflated layout and sends clicks on both
 * buttons to target.onViewClicked. unbind reverses all of this. If any of the three ids is missing
 * from the layout, construction throws with the quoted description in the message.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class UserAgreementPrivacyFragment_ViewBinding implements Unbinder {
  public UserAgreementPrivacyFragment target;

  public View viewDisAgreement;

  public View viewAgreement;

  @UiThread
  public UserAgreementPrivacyFragment_ViewBinding(final UserAgreementPrivacyFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is a TextView and throws on a mismatch.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.textview_click_agree, "field 'tvText'", TextView.class);
    // Each button view is found once, cast into its field, kept for unbind and given a debounced
    // listener, so rapid taps across both buttons call onViewClicked once.
    view = Utils.findRequiredView(source, R.id.dialog_privacy_agreement_btdisaagreement, "field 'tvDisAgreement' and method 'onViewClicked'");
    target.tvDisAgreement = Utils.castView(view, R.id.dialog_privacy_agreement_btdisaagreement, "field 'tvDisAgreement'", TextView.class);
    viewDisAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_privacy_agreement_btagree, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.dialog_privacy_agreement_btagree, "field 'tvAgreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before this.target is cleared, so its fields can still be
    // nulled; a second call finds this.target null and throws.
    UserAgreementPrivacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvDisAgreement = null;
    target.tvAgreement = null;

    // The listeners are removed so the views stop referencing the binding and, through it, the
    // fragment.
    viewDisAgreement.setOnClickListener(null);
    viewDisAgreement = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
