/*
 * Builds ad adapters: the list adapter wraps whatever list setAdList last stored, while the
 * default adapter is created without any data.
 */
package defaultpackage;

import java.util.List;

public final class AdListFactory implements AdSourceFactory {
    public List<AdItem> adList;

    public AdListFactory() {
        this(0.8F);
    }

    // The factor is not used.
    public AdListFactory(float factor) {
    }

    @Override
    public void setAdList(List<AdItem> adList) {
        this.adList = adList;
    }

    @Override
    public AdAdapter createListAdapter() {
        // adList is still null here unless setAdList was called first.
        return new ListAdapter(adList);
    }

    @Override
    public AdAdapter createDefaultAdapter() {
        return new DefaultAdapter();
    }
}
