package defaultpackage;

public class AnimatableIntegerValue {
}
