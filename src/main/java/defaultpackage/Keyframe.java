package defaultpackage;

/** One keyframe of an animation: its start and end values and the frames they are at. */
public class Keyframe<T> extends WeightedItem<T> {

    public T startValue;
    public T endValue;
    public float startFrame;
    public Float endFrame;

    public Keyframe(T value) {
        this.startValue = value;
        this.endValue = value;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(T startValue, T endValue, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public boolean isStatic() {
        return startValue == endValue;
    }
}
