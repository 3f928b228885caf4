package defaultpackage;

public class AnimatableSplitPathValue {
}
