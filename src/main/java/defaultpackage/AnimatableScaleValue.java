package defaultpackage;

public class AnimatableScaleValue {
}
