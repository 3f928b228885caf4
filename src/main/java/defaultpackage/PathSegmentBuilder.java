/*
 * Path builder contract: add curves and segments, then end() yields the result.
 */
package defaultpackage;

public interface PathSegmentBuilder<T extends PathAction<?>> {
     void addCurve(int x1, int y1, int x2, int y2, int x3, int y3);

     T addSegment(int x, int y, T action);

     T end();
}
