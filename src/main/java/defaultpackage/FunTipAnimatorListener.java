package defaultpackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.components.PhotoAdjustActivity;

/** When the tip animation ends, the function list goes back to where it started. */
public class FunTipAnimatorListener extends AnimatorListenerAdapter {
    public final PhotoAdjustActivity activity;

    public FunTipAnimatorListener(PhotoAdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mRvFunList.smoothScrollBy(-activity.funTipOffset, 0);
        activity.funTipOffset = 0;
    }
}
