package defaultpackage;

import java.util.ArrayList;
import java.util.List;

/**
 * An animated value over a list of weighted items. Progress runs from 0 to 1 across the items;
 * listeners hear each change, and a value callback, when set, supplies the value instead.
 */
public abstract class Sequence<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<? extends WeightedItem<K>> items;
    public float progress;
    public ValueCallback<A> valueCallback;

    public Sequence(List<? extends WeightedItem<K>> items) {
        this.items = items;
    }

    public void addListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void addUpdateListener(AnimationListener listener) {
        addListener(listener);
    }

    public void setProgress(float progress) {
        progress = Math.max(0f, Math.min(1f, progress));
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public float getProgress() {
        return progress;
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public void setValueCallback(ValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
        notifyListeners();
    }

    // The item that the progress falls in, and the progress within it.
    public A getValue() {
        if (valueCallback != null) {
            return valueCallback.getValue(null);
        }
        if (items == null || items.isEmpty()) {
            return null;
        }
        int count = items.size();
        float position = progress * count;
        int index = Math.min((int) position, count - 1);
        return getValue(items.get(index), Math.min(1f, position - index));
    }

    public abstract A getValue(WeightedItem<K> item, float itemProgress);
}
