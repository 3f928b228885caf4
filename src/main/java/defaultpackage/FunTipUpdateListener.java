package defaultpackage;

import android.animation.ValueAnimator;

import com.components.PhotoAdjustActivity;

/** Moves the function list along with the tip animation, so the user sees that it scrolls. */
public class FunTipUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PhotoAdjustActivity activity;

    public FunTipUpdateListener(PhotoAdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        activity.mRvFunList.scrollBy(value - activity.funTipOffset, 0);
        activity.funTipOffset = value;
    }
}
