// Stand-in for Kuaishou's SDK KsFragment: the SDK's own fragment type, run by a platform fragment it holds.
package com.kwad.sdk.api.core.fragment;

import android.app.Fragment;

public class KsFragment {

    final Fragment base = new Base(this);

    public KsFragment getParentFragment() {
        Fragment parent = base.getParentFragment();
        return parent instanceof Base ? ((Base) parent).owner : null;
    }

    public Object getHost() {
        return base.getHost();
    }

    public KsFragmentManager getChildFragmentManager() {
        return new KsFragmentManager(base.getChildFragmentManager());
    }

    public static class Base extends Fragment {
        final KsFragment owner;

        public Base() {
            this(null);
        }

        Base(KsFragment owner) {
            this.owner = owner;
        }
    }
}
