package defaultpackage;

public class AnimatablePathValue {
}
