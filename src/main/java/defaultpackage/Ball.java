package defaultpackage;

public class Ball {
    private final float xRatio;
    private final float yRatio;

    public Ball(float xRatio, float yRatio) {
        this.xRatio = xRatio;
        this.yRatio = yRatio;
    }

    public float getXRatio() {
        return xRatio;
    }

    public float getYRatio() {
        return yRatio;
    }
}
