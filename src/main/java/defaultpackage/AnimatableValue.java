package defaultpackage;

/** A property of a Lottie shape given by keyframes; it makes the animation that plays them (Lottie's AnimatableValue). */
public interface AnimatableValue<K, A> {

    Sequence<K, A> createAnimation();
}
