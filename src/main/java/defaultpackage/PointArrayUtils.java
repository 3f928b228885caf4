package defaultpackage;

/**
 * PointArray utils to set/get a point to the float array
 */
public class PointArrayUtils {
    public static float[] setPoint(float[] array, int index, final float[] point) {
        // The bound needs a length above index*2+1, the two slots written. For example, index 0
        // requires at least 2 floats. Shorter arrays are returned unchanged.
        if (null!=array && array.length > index*2+1) {
            array[index*2] = point[0];
            array[index*2+1] = point[1];
        }
        return array;
    }

    public static float[] getPoint(float[] array, int index) {
        // Same bound as setPoint. When it fails, null is returned instead of throwing.
        if (null!=array && array.length > index*2+1) {
            return new float[]{array[index*2],array[index*2+1]};
        }
        return null;
    }
}
