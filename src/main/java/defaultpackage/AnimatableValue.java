package defaultpackage;

public class AnimatableValue<T, U> {
}
