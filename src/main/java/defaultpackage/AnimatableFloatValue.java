package defaultpackage;

public class AnimatableFloatValue {
}
