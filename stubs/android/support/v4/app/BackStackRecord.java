// Stand-in for the support library's BackStackRecord: a support FragmentTransaction carried out by a platform transaction.
package android.support.v4.app;

import android.view.View;

final class BackStackRecord extends FragmentTransaction {
    private final android.app.FragmentTransaction platform;

    BackStackRecord(android.app.FragmentTransaction platform) {
        this.platform = platform;
    }

    private static android.app.Fragment host(Fragment fragment) {
        return fragment == null ? null : fragment.mHost;
    }

    @Override
    public FragmentTransaction add(Fragment fragment, String tag) {
        platform.add(host(fragment), FragmentManager.platformTag(tag));
        return this;
    }

    @Override
    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        platform.add(containerViewId, host(fragment));
        return this;
    }

    @Override
    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        platform.add(containerViewId, host(fragment), FragmentManager.platformTag(tag));
        return this;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        platform.replace(containerViewId, host(fragment));
        return this;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        platform.replace(containerViewId, host(fragment), FragmentManager.platformTag(tag));
        return this;
    }

    @Override
    public FragmentTransaction remove(Fragment fragment) {
        platform.remove(host(fragment));
        return this;
    }

    @Override
    public FragmentTransaction hide(Fragment fragment) {
        platform.hide(host(fragment));
        return this;
    }

    @Override
    public FragmentTransaction show(Fragment fragment) {
        platform.show(host(fragment));
        return this;
    }

    @Override
    public FragmentTransaction detach(Fragment fragment) {
        platform.detach(host(fragment));
        return this;
    }

    @Override
    public FragmentTransaction attach(Fragment fragment) {
        platform.attach(host(fragment));
        return this;
    }

    @Override
    public FragmentTransaction setPrimaryNavigationFragment(Fragment fragment) {
        platform.setPrimaryNavigationFragment(host(fragment));
        return this;
    }

    @Override
    public boolean isEmpty() {
        return platform.isEmpty();
    }

    @Override
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        platform.setCustomAnimations(enter, exit);
        return this;
    }

    @Override
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        platform.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    @Override
    public FragmentTransaction addSharedElement(View sharedElement, String name) {
        platform.addSharedElement(sharedElement, name);
        return this;
    }

    @Override
    public FragmentTransaction setTransition(int transit) {
        platform.setTransition(transit);
        return this;
    }

    @Override
    public FragmentTransaction setTransitionStyle(int styleRes) {
        platform.setTransitionStyle(styleRes);
        return this;
    }

    @Override
    public FragmentTransaction addToBackStack(String name) {
        platform.addToBackStack(name);
        return this;
    }

    @Override
    public boolean isAddToBackStackAllowed() {
        return platform.isAddToBackStackAllowed();
    }

    @Override
    public FragmentTransaction disallowAddToBackStack() {
        platform.disallowAddToBackStack();
        return this;
    }

    @Override
    public FragmentTransaction setBreadCrumbTitle(int res) {
        platform.setBreadCrumbTitle(res);
        return this;
    }

    @Override
    public FragmentTransaction setBreadCrumbTitle(CharSequence text) {
        platform.setBreadCrumbTitle(text);
        return this;
    }

    @Override
    public FragmentTransaction setBreadCrumbShortTitle(int res) {
        platform.setBreadCrumbShortTitle(res);
        return this;
    }

    @Override
    public FragmentTransaction setBreadCrumbShortTitle(CharSequence text) {
        platform.setBreadCrumbShortTitle(text);
        return this;
    }

    @Override
    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        platform.setReorderingAllowed(reorderingAllowed);
        return this;
    }

    @Override
    public FragmentTransaction setAllowOptimization(boolean allowOptimization) {
        platform.setReorderingAllowed(allowOptimization);
        return this;
    }

    @Override
    public FragmentTransaction runOnCommit(Runnable runnable) {
        platform.runOnCommit(runnable);
        return this;
    }

    @Override
    public int commit() {
        return platform.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        return platform.commitAllowingStateLoss();
    }

    @Override
    public void commitNow() {
        platform.commitNow();
    }

    @Override
    public void commitNowAllowingStateLoss() {
        platform.commitNowAllowingStateLoss();
    }
}
