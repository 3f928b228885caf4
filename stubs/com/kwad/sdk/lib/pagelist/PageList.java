// Stand-in for Kuaishou's SDK PageList: a list loaded page by page, with observers.
package com.kwad.sdk.lib.pagelist;

import java.util.List;

public interface PageList<PAGE, MODEL> {
    void refresh();

    void loadMore();

    boolean hasMore();

    List<MODEL> getItems();

    void registerObserver(PageListObserver observer);

    void unregisterObserver(PageListObserver observer);
}
