package defaultpackage;

/** One item of an animated sequence; Keyframe holds its values and frames. */
public class WeightedItem<T> {
}
