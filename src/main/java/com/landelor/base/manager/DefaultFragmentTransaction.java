/*
 * Wraps one FragmentTransaction, begun from the given FragmentManager at construction, and
 * forwards the overridden operations to it, so the recorded steps and the final commit happen on
 * that delegate. Builder methods return this wrapper instead of the delegate, which keeps chains
 * typed as DefaultFragmentTransaction so the helpers commitWithBackStack and addOrShow stay
 * reachable after calls like hide or setCustomAnimations. Callers build their steps first and then
 * commit once through commit, commitAllowingStateLoss or commitWithBackStack.
 */
package com.landelor.base.manager;

import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

public class DefaultFragmentTransaction extends FragmentTransaction {
    /**
     * Holds every step recorded through this wrapper; the overridden methods never touch the
     * FragmentTransaction state inherited from the superclass.
     */
    public final FragmentTransaction delegate;

    /**
     * Begins the transaction immediately, so one instance maps to one transaction; once it is
     * committed, further changes need a new wrapper.
     */
    public DefaultFragmentTransaction(FragmentManager fragmentManager) {
        delegate = fragmentManager.beginTransaction();
    }

    /**
     * 如果允许backStack，就添加回退
     */
    public void commitWithBackStack() {
        // The check matters because the delegate throws IllegalStateException from addToBackStack
        // once disallowAddToBackStack has been called on it; in that case the steps are committed
        // without a back stack entry. A null name leaves the entry unnamed.
        if (isAddToBackStackAllowed()) {
            addToBackStack(null).commit();
        } else {
            commit();
        }
    }

    @Override
    public int commit() {
        // Returns the delegate's back stack identifier, which is negative when the transaction was
        // not added to the back stack.
        return delegate.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        // Skips the state-saved check, so these changes may be lost if the host's state is later
        // restored.
        return delegate.commitAllowingStateLoss();
    }

    @Override
    public boolean isAddToBackStackAllowed() {
        return delegate.isAddToBackStackAllowed();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public DefaultFragmentTransaction addSharedElement(View sharedElement, String name) {
        delegate.addSharedElement(sharedElement, name);
        return this;
    }

    @Override
    public DefaultFragmentTransaction addToBackStack(@Nullable String name) {
        delegate.addToBackStack(name);
        return this;
    }

    @Override
    public DefaultFragmentTransaction attach(Fragment fragment) {
        delegate.attach(fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction detach(Fragment fragment) {
        delegate.detach(fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction disallowAddToBackStack() {
        delegate.disallowAddToBackStack();
        return this;
    }

    @Override
    public DefaultFragmentTransaction hide(Fragment fragment) {
        // A null fragment is skipped rather than forwarded, so callers may pass a fragment that
        // was never created and the chain still continues; the other methods pass null on to the
        // delegate unchanged.
        if (fragment != null) {
            delegate.hide(fragment);
        }
        return this;
    }

    @Override
    public DefaultFragmentTransaction remove(Fragment fragment) {
        delegate.remove(fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setTransition(int transition) {
        delegate.setTransition(transition);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setTransitionStyle(@StyleRes int styleRes) {
        delegate.setTransitionStyle(styleRes);
        return this;
    }

    @Override
    public DefaultFragmentTransaction show(Fragment fragment) {
        delegate.show(fragment);
        return this;
    }
    @Override
    public DefaultFragmentTransaction replace(@IdRes int containerViewId, Fragment fragment) {
        delegate.replace(containerViewId, fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbShortTitle(@StringRes int res) {
        delegate.setBreadCrumbShortTitle(res);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbTitle(@StringRes int res) {
        delegate.setBreadCrumbTitle(res);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit) {
        delegate.setCustomAnimations(enter, exit);
        return this;
    }

    /**
     * 如果已存在相同页面，则show，否则创建
     *
     * @param container 容器
     * @param fragment  页面
     * @return 当前事务
     */
    public DefaultFragmentTransaction addOrShow(@IdRes int container, @NonNull Fragment fragment) {
        // Chooses by the fragment's current isAdded state, not by steps queued earlier in this
        // same transaction: e.g. a fragment already added and committed is shown on the next call,
        // while a fresh one is added into container without a tag.
        if (!fragment.isAdded()) {
            add(container, fragment);
        } else {
            show(fragment);
        }
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(Fragment fragment, String tag) {
        delegate.add(fragment, tag);
        return this;
    }

    @Override
    public DefaultFragmentTransaction replace(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        delegate.replace(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbShortTitle(CharSequence text) {
        delegate.setBreadCrumbShortTitle(text);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbTitle(CharSequence text) {
        delegate.setBreadCrumbTitle(text);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        delegate.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(@IdRes int containerViewId, Fragment fragment) {
        delegate.add(containerViewId, fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        delegate.add(containerViewId, fragment, tag);
        return this;
    }

    @Override
    @NonNull
    public FragmentTransaction runOnCommit(@NonNull Runnable runnable) {
        return null;
    }

    @Override
    public FragmentTransaction setAllowOptimization(boolean allowOptimization) {
        return null;
    }

    @Override
    @Deprecated
    public void commitNow() {

    }

    @Override
    @Deprecated
    public void commitNowAllowingStateLoss() {

    }

    @Override
    @NonNull
    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        return null;
    }

    @Override
    @NonNull
    public FragmentTransaction setPrimaryNavigationFragment(@Nullable Fragment fragment) {
        return null;
    }
}
