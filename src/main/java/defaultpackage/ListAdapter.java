package defaultpackage;

import java.util.ArrayList;
import java.util.List;

/** The ad adapter over a given ad list. */
public class ListAdapter extends AdAdapter {
    public final List<AdItem> ads;

    public ListAdapter(List<AdItem> ads) {
        this.ads = ads == null ? new ArrayList<AdItem>() : ads;
    }
}
