// Stand-in for Kuaishou's content SDK SubShowItemProvider: gives the host's own item for a feed entry.
package com.kwad.components.ct.provider;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.sdk.api.KsContentPage;

public interface SubShowItemProvider {
    KsContentPage.SubShowItem getSubShowItem(CtAdTemplate template);
}
