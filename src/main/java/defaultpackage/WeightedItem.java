package defaultpackage;

public class WeightedItem<T> {
}
