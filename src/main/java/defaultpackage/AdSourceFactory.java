package defaultpackage;

import java.util.List;

public interface AdSourceFactory {

    void setAdList(List<AdItem> adList);

    AdAdapter createListAdapter();

    AdAdapter createDefaultAdapter();
}
