// Stand-in for Kuaishou's content SDK DataFetcher: a feed's loader, its items and its load listeners.
package com.kwad.components.ct.api.data.loader;

import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.ArrayList;
import java.util.List;

public class DataFetcher {

    private final DataLoader dataLoader;
    private final List<DataFetcherListener> listeners = new ArrayList<>();
    private final List<CtAdTemplate> dataList = new ArrayList<>();

    public DataFetcher(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    public DataLoader getDataLoader() {
        return dataLoader;
    }

    public List<CtAdTemplate> getDataList() {
        return dataList;
    }

    public void addListener(DataFetcherListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DataFetcherListener listener) {
        listeners.remove(listener);
    }
}
