/*
 * Declares callbacks for an animation's lifecycle: when it starts, when it ends, each progress
 * step and each repeat.
 */
package defaultpackage;

import com.ox.gl.animation.Animation;

public abstract interface AnimationListener {
    public abstract void onAnimationStart(Animation animation);

    public abstract void onAnimationEnd(Animation animation);

    public abstract void onAnimationProgress(Animation animation, double progress);

    public abstract void onAnimationRepeat(Animation animation);
}
