package defaultpackage;

import java.util.List;

public abstract class ItemListBase<T> extends Sequence<T, T> {

    public ItemListBase(List<? extends WeightedItem<T>> items) {
        super(items);
    }

}
