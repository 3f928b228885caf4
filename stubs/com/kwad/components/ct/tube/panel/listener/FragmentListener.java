// Stand-in for Kuaishou's content SDK FragmentListener: told which panel fragment is closing.
package com.kwad.components.ct.tube.panel.listener;

import com.kwad.sdk.api.core.fragment.KsFragment;

public interface FragmentListener {
    void onFragmentChanged(KsFragment fragment);
}
