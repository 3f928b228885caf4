// Stand-in for Kuaishou's SDK KsFragmentManager: the platform fragment manager, for KsFragments.
package com.kwad.sdk.api.core.fragment;

import android.app.FragmentManager;

public class KsFragmentManager {

    private final FragmentManager base;

    KsFragmentManager(FragmentManager base) {
        this.base = base;
    }

    public KsFragmentTransaction beginTransaction() {
        return new KsFragmentTransaction(base.beginTransaction());
    }
}
