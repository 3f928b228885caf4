package defaultpackage;

/** The transform animation of a shape group; reads its values from the group it was made for. */
public class TransformKeyframeAnimation {

    public final AnimatableShapeGroup group;

    public TransformKeyframeAnimation(AnimatableShapeGroup group) {
        this.group = group;
    }

    public AnimatableShapeGroup getGroup() {
        return group;
    }
}
