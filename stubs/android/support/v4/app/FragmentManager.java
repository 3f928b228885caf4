// Stand-in for the support library's FragmentManager: a view of the platform's FragmentManager that hands back support fragments.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE;
    private static final Map<android.app.FragmentManager, FragmentManager> MANAGERS = new WeakHashMap<>();
    static final String TAG_PREFIX = "android:support:";
    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    static FragmentManager of(android.app.FragmentManager platform) {
        if (platform == null) {
            return null;
        }
        synchronized (MANAGERS) {
            FragmentManager manager = MANAGERS.get(platform);
            if (manager == null) {
                manager = new FragmentManager(platform);
                MANAGERS.put(platform, manager);
            }
            return manager;
        }
    }

    static String platformTag(String tag) {
        return tag == null ? null : TAG_PREFIX + tag;
    }

    static Fragment owner(android.app.Fragment fragment) {
        return fragment instanceof HostFragment ? ((HostFragment) fragment).owner : null;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(platform.beginTransaction());
    }

    public boolean executePendingTransactions() {
        return platform.executePendingTransactions();
    }

    public Fragment findFragmentByTag(String tag) {
        return owner(platform.findFragmentByTag(platformTag(tag)));
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (android.app.Fragment fragment : platform.getFragments()) {
            Fragment owner = owner(fragment);
            if (owner != null) {
                fragments.add(owner);
            }
        }
        return fragments;
    }

    public void popBackStack() {
        platform.popBackStack();
    }

    public boolean popBackStackImmediate() {
        return platform.popBackStackImmediate();
    }

    public boolean popBackStackImmediate(String name, int flags) {
        return platform.popBackStackImmediate(name, flags);
    }

    public void popBackStack(String name, int flags) {
        platform.popBackStack(name, flags);
    }

    public int getBackStackEntryCount() {
        return platform.getBackStackEntryCount();
    }

    public boolean isDestroyed() {
        return platform.isDestroyed();
    }

    public boolean isStateSaved() {
        return platform.isStateSaved();
    }
}
