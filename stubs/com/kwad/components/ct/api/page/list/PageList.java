// Stand-in for Kuaishou's content SDK PageList: the items of a paged feed and its listeners.
package com.kwad.components.ct.api.page.list;

import java.util.List;

public interface PageList<T> {
    List<T> getItems();

    void setItems(List<T> items);

    void refresh(int type);

    void loadMore(boolean pullUp);

    void registerListener(PageListListener listener);

    void unregisterListener(PageListListener listener);

    void release();
}
