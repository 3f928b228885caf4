package defaultpackage;

import java.util.Collections;

/** An animation whose value always comes from a value callback, such as a colour filter the app sets. */
public class ColorFilterValueCallback<A> extends KeyframeAnimation<A, A> {

    public ColorFilterValueCallback(ValueCallback<A> callback) {
        super(Collections.<WeightedItem<A>>emptyList());
        setValueCallback(callback);
    }

    @Override
    public A getValue(WeightedItem<A> item, float itemProgress) {
        return valueCallback == null ? null : valueCallback.getValue(null);
    }
}
