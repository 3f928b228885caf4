package defaultpackage;

public class TransformKeyframeAnimation {
}
