// Stand-in for Kuaishou's SDK KsFragmentTransaction: a platform fragment transaction, for KsFragments.
package com.kwad.sdk.api.core.fragment;

import android.app.FragmentTransaction;

public class KsFragmentTransaction {

    private final FragmentTransaction base;

    KsFragmentTransaction(FragmentTransaction base) {
        this.base = base;
    }

    public KsFragmentTransaction remove(KsFragment fragment) {
        base.remove(fragment.base);
        return this;
    }

    public int commitAllowingStateLoss() {
        return base.commitAllowingStateLoss();
    }
}
