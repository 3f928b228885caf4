/*
 * Wraps one inner drawable held in a ContainerState and forwards drawing, sizing, state, level,
 * alpha, filter and visibility calls to it. The container is the inner drawable's callback, so the
 * inner drawable's invalidate and schedule requests are passed on as requests for the container.
 * setContainerState must run before any forwarding call, since most methods read
 * containerState.drawable without a null check.
 */
package com.zentetec.common.ui.widget.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class DrawableContainer extends Drawable implements Drawable.Callback {
    public ContainerState containerState;
    public boolean mutated;

    public DrawableContainer() {
    }

    public Drawable getDrawable() {
        return this.containerState.drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        this.containerState.drawable.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        // Combines the container's own flags, those stored in the state and the inner drawable's
        // current flags, so a change that affects any layer is reported.
        return super.getChangingConfigurations() | this.containerState.changingConfigurations | this.containerState.drawable.getChangingConfigurations();
    }

    @Override
    public ConstantState getConstantState() {
        // Hands out the state only when the inner drawable has a constant state of its own, and
        // first stores the combined flags in it.
        if (this.containerState.isConstantStateAvailable()) {
            this.containerState.changingConfigurations = this.getChangingConfigurations();
            return this.containerState;
        }
        return null;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.containerState.drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.containerState.drawable.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        // Unlike the intrinsic size methods, these allow a missing inner drawable and report 0.
        return this.containerState.drawable != null ? this.containerState.drawable.getMinimumHeight() : 0;
    }

    @Override
    public int getMinimumWidth() {
        return this.containerState.drawable != null ? this.containerState.drawable.getMinimumWidth() : 0;
    }

    @Override
    public int getOpacity() {
        return this.containerState.drawable.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return this.containerState.drawable.getPadding(padding);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        this.invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return this.containerState.drawable.isStateful();
    }

    @Override
    public Drawable mutate() {
        // The flag makes later calls do nothing, so the inner drawable is mutated once; the
        // ContainerState object itself is kept, not copied.
        if (!this.mutated && super.mutate() == this) {
            this.containerState.drawable.mutate();
            this.mutated = true;
        }
        return this;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        this.containerState.drawable.setBounds(bounds);
    }

    @Override
    public boolean onLevelChange(int level) {
        this.containerState.drawable.setLevel(level);
        this.invalidateSelf();
        return true;
    }

    @Override
    public boolean onStateChange(int[] state) {
        // Reapplies the container's bounds to the inner drawable after its state changes; the
        // result is only whether the inner state changed.
        boolean changed = this.containerState.drawable.setState(state);
        this.onBoundsChange(this.getBounds());
        return changed;
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        this.scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        this.containerState.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.containerState.drawable.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        this.containerState.drawable.setDither(dither);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The result is only the container's own visibility change; the inner drawable's result is
        // dropped.
        boolean changed = super.setVisible(visible, restart);
        this.containerState.drawable.setVisible(visible, restart);
        return changed;
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        this.unscheduleSelf(what);
    }

    /**
     * Follows nested containers down the chain; this base version does nothing to the view itself,
     * so only an override can act on it.
     */
    public void applyToView(ImageView view) {
        Drawable inner = this.getDrawable();
        if (inner != null && inner instanceof DrawableContainer) {
            ((DrawableContainer) inner).applyToView(view);
        }
    }

    public void setContainerState(ContainerState state) {
        this.containerState = state;
    }

    public abstract static class ContainerState extends Drawable.ConstantState {
        public int changingConfigurations;
        public Drawable drawable;
        public boolean constantStateAvailable;
        public boolean constantStateChecked;

        public ContainerState(Drawable drawable, DrawableContainer container) {
            this.drawable = drawable;
            this.drawable.setCallback(container);
        }

        /**
         * The answer is cached on the first call, so a later change in the inner drawable's
         * constant state is not seen.
         */
        public boolean isConstantStateAvailable() {
            if (!this.constantStateChecked) {
                this.constantStateAvailable = this.drawable.getConstantState() != null;
                this.constantStateChecked = true;
            }
            return this.constantStateAvailable;
        }

        @Override
        public int getChangingConfigurations() {
            return this.changingConfigurations;
        }

        /**
         * Builds a new inner drawable from the source's constant state, using res when given, and
         * marks availability as already checked; the source drawable must have a constant state.
         * With a null cloneFrom the drawable stays null.
         */
        public ContainerState(ContainerState cloneFrom, DrawableContainer newOwner, Resources res) {
            if (cloneFrom != null) {
                if (res != null) {
                    this.drawable = cloneFrom.drawable.getConstantState().newDrawable(res);
                } else {
                    this.drawable = cloneFrom.drawable.getConstantState().newDrawable();
                }
                this.drawable.setCallback(newOwner);
                this.constantStateAvailable = true;
                this.constantStateChecked = true;
            }
        }
    }
}
