package defaultpackage;

public class DynamicPoint {

    public int index;
    public float x;
    public float y;
    public float z;

    public float getY() {
        return this.y;
    }

    public float getX() {
        return this.x;
    }

    public int getIndex() {
        return this.index;
    }

    public float getZ() {
        return this.z;
    }

    @Override
    public String toString() {
        return "DynamicPoint{index=" + this.index + ", x=" + this.x + ", y=" + this.y + ", z=" + this.z + '}';
    }
}
