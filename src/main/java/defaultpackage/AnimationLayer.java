package defaultpackage;

public class AnimationLayer {
}
