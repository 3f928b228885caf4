// Stand-in for Kuaishou's content SDK DataLoader: where a feed's items come from.
package com.kwad.components.ct.api.data.loader;

import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.List;

public interface DataLoader {
    List<CtAdTemplate> getTemplateList();
}
