// Stand-in for Kuaishou's content SDK DataFetcher: a feed's items from its loader, with listeners told of each load.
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

    public void load() {
        for (DataFetcherListener listener : new ArrayList<>(listeners)) {
            listener.onLoadStart(true, false, 0, 0);
        }
        dataList.clear();
        dataList.addAll(dataLoader.getTemplateList());
        for (DataFetcherListener listener : new ArrayList<>(listeners)) {
            listener.onLoadFinish(true, 0, dataList.size());
        }
    }
}
