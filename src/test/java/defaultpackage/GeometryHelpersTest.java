package defaultpackage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ox.gpuimage.Rotation2;

import org.apache.commons.math3.geometry.euclidean.oned.Euclidean1D;
import org.apache.commons.math3.geometry.euclidean.oned.Vector1D;
import org.junit.Test;

/** Rotations, point arrays and intervals of a line. */
public class GeometryHelpersTest {

    @Test
    public void combiningWithAFlippedRotationKeepsTheFlip() {
        assertTrue(Rotation2.identity.combine(Rotation2.flippedNoRotation).flipped);
    }

    @Test
    public void theLastPointOfAnArrayIsSetAndRead() {
        float[] array = PointArrayUtils.setPoint(new float[4], 1, new float[] {5f, 6f});
        assertArrayEquals(new float[] {5f, 6f}, PointArrayUtils.getPoint(array, 1), 0f);
    }

    @Test
    public void aHalfLineStartingAtZeroIsIteratedAsItself() {
        assertEquals("[0.0, Infinity]", intervals(cut(0, leaf(false), leaf(true))));
    }

    @Test
    public void twoIntervalsAreIteratedInOrder() {
        Node<Euclidean1D> twoToThree = cut(2, leaf(false), cut(3, leaf(true), leaf(false)));
        assertEquals("[0.0, 1.0][2.0, 3.0]", intervals(cut(0, leaf(false), cut(1, leaf(true), twoToThree))));
    }

    // A point facing down: its plus side lies below it.
    private static Node<Euclidean1D> cut(double x, Node<Euclidean1D> below, Node<Euclidean1D> above) {
        return new Node<Euclidean1D>(new OrientedPoint(new Vector1D(x), false, 1e-10), below, above, null);
    }

    private static Node<Euclidean1D> leaf(boolean inside) {
        return new Node<Euclidean1D>(inside);
    }

    private static String intervals(Node<Euclidean1D> tree) {
        StringBuilder text = new StringBuilder();
        for (double[] interval : new Region2(tree, 1e-10)) {
            text.append(java.util.Arrays.toString(interval));
        }
        return text.toString();
    }
}
