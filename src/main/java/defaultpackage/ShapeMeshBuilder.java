package defaultpackage;

import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.NonNull;

public class ShapeMeshBuilder {
    public float[] outerRawTopLeft = new float[2];
    public float[] outerRawBottomLeft = new float[2];
    public float[] outerRawTop = new float[2];
    public float[] outerRawTopRight = new float[2];
    public float[] outerTopRight = new float[2];
    public float[] outerRawRight = new float[2];
    public float[] outerRawBottomRight = new float[2];
    public float[] outerRawBottom = new float[2];
    public float[] outerBottom = new float[2];

    public float[] innerTopLeft = new float[2];
    public float[] innerBottomRight = new float[2];
    public float[] innerLeft = new float[2];
    public float[] innerRight = new float[2];
    public float[] innerTopRight = new float[2];
    public float[] innerTop = new float[2];
    public float[] innerBottomLeft = new float[2];

    public static class MeshData {

        public float[] vertices;
        public short[] indices;
        public int vertexOffset = 0;
        public int indexOffset = 0;

        public MeshData(@NonNull float[] vertices, @NonNull short[] indices) {
            this.vertices = vertices;
            this.indices = indices;
        }
    }

    public ShapeMeshBuilder() {
    }

    /**
     * 通用的图片floatform绘制
     *
     * @param decoration      装饰过的区域
     * @param parentRectF     背景大小
     * @param backgroundPoint 背景原图的大小
     * @return {@link MeshData}
     */
    @NonNull
    public MeshData buildPath(@NonNull RectF decoration, @NonNull RectF parentRectF,
                              @NonNull Point backgroundPoint) {
        return buildPath(decoration, parentRectF, backgroundPoint, 0f);
    }

    @NonNull
    public MeshData buildPath(@NonNull RectF decoration, @NonNull RectF parentRectF,
                              @NonNull Point backgroundPoint, float mask) {

        //背景rect
        final float left = parentRectF.left;
        final float right = parentRectF.right;
        final float top = parentRectF.top;
        final float bottom = parentRectF.bottom;

        final float borderNine0 = decoration.left;
        final float borderNine1 = decoration.top;
        final float borderNine2 = decoration.right;
        final float borderNine3 = decoration.bottom;
        //计算原图在以背景做比较的九宫图时，原九宫图四个边界与摄像机坐标原点的矢量距离,
        innerTopLeft[0] = borderNine0 / backgroundPoint.x * parentRectF.width();
        innerTopLeft[1] = borderNine0 / backgroundPoint.y * -parentRectF.height();
        outerTopRight[0] = borderNine1 / backgroundPoint.x * parentRectF.width();
        outerTopRight[1] = borderNine1 / backgroundPoint.y * -parentRectF.height();
        innerBottomRight[0] = borderNine2 / backgroundPoint.x * parentRectF.width();
        innerBottomRight[1] = borderNine2 / backgroundPoint.y * -parentRectF.height();
        outerBottom[0] = borderNine3 / backgroundPoint.x * parentRectF.width();
        outerBottom[1] = borderNine3 / backgroundPoint.y * -parentRectF.height();

        // 8点
        outerRawTopLeft[0] = left;
        outerRawTopLeft[1] = top - innerTopLeft[1];

        outerRawBottomLeft[0] = left;
        outerRawBottomLeft[1] = bottom + outerBottom[1];

        outerRawTop[0] = left + innerTopLeft[0];
        outerRawTop[1] = top;

        outerRawTopRight[0] = right - outerTopRight[0];
        outerRawTopRight[1] = top;

        outerRawRight[0] = right;
        outerRawRight[1] = top - outerTopRight[1];

        outerRawBottomRight[0] = right;
        outerRawBottomRight[1] = bottom + innerBottomRight[1];

        outerRawBottom[0] = left + outerBottom[0];
        outerRawBottom[1] = bottom;

        innerBottomLeft[0] = right - innerBottomRight[0];
        innerBottomLeft[1] = bottom;

        //四角的内点
        innerLeft[0] = outerRawTop[0];
        innerLeft[1] = outerRawTopLeft[1];

        innerRight[0] = outerRawTopRight[0];
        innerRight[1] = outerRawRight[1];

        innerTopRight[0] = innerBottomLeft[0];
        innerTopRight[1] = outerRawBottomRight[1];

        innerTop[0] = outerRawBottom[0];
        innerTop[1] = outerRawBottomLeft[1];

        final int quadVerticesCount = 4;
        //五个矩形 4个弧形圆角（曲线平滑度6）
        final int arcSegment = 6;
        final int vertexComponentCount = 5;
        final float[] vertices = new float[(quadVerticesCount * 5 + (2 + arcSegment) * 4) *
                vertexComponentCount];
        final short[] indices = new short[quadVerticesCount * 5 * 3 / 2 + arcSegment * 4 * 3];
        final MeshData meshData = new MeshData(vertices, indices);
        //中间矩形的四个顶点
        final float[][] centerRectCorner = new float[][]{innerLeft, innerRight, innerTop,
                innerTopRight};
        appendQuadVertices(meshData, centerRectCorner, parentRectF, mask);
        meshData.vertexOffset += quadVerticesCount * vertexComponentCount;
        meshData.indexOffset += quadVerticesCount * 3 / 2;
        //--------
        //左边矩形的四个顶点
        final float[][] leftRectCorner = new float[][]{outerRawTopLeft, innerLeft,
                outerRawBottomLeft, innerTop};
        appendQuadVertices(meshData, leftRectCorner, parentRectF, mask);
        meshData.vertexOffset += quadVerticesCount * vertexComponentCount;
        meshData.indexOffset += quadVerticesCount * 3 / 2;
        //--------
        //右边矩形的四个顶点
        final float[][] rightRectCorner = new float[][]{innerRight, outerRawRight,
                innerTopRight, outerRawBottomRight};
        appendQuadVertices(meshData, rightRectCorner, parentRectF, mask);
        meshData.vertexOffset += quadVerticesCount * vertexComponentCount;
        meshData.indexOffset += quadVerticesCount * 3 / 2;
        //--------
        //上边矩形的四个顶点
        final float[][] topRectCorner = new float[][]{outerRawTop, innerLeft, outerRawTopRight,
                innerRight};
        appendQuadVertices(meshData, topRectCorner, parentRectF, mask);
        meshData.vertexOffset += quadVerticesCount * vertexComponentCount;
        meshData.indexOffset += quadVerticesCount * 3 / 2;
        //--------
        //下边矩形的四个顶点
        final float[][] bottomRectCorner = new float[][]{innerTop, outerRawBottom, innerTopRight,
                innerBottomLeft};
        appendQuadVertices(meshData, bottomRectCorner, parentRectF, mask);
        meshData.vertexOffset += quadVerticesCount * vertexComponentCount;
        meshData.indexOffset += quadVerticesCount * 3 / 2;
        //--------
        //左上角
        appendArcVertices(meshData, innerLeft, innerTopLeft,
                (float) Math.PI, (float) Math.PI / 2f, arcSegment,
                parentRectF, mask);
        meshData.vertexOffset += (2 + arcSegment) * vertexComponentCount;
        meshData.indexOffset += arcSegment * 3;
        //--------
        //右上角
        appendArcVertices(meshData, innerRight, outerTopRight,
                (float) Math.PI / 2f, 0f, arcSegment,
                parentRectF, mask);
        meshData.vertexOffset += (2 + arcSegment) * vertexComponentCount;
        meshData.indexOffset += arcSegment * 3;
        //--------
        //右下角
        appendArcVertices(meshData, innerTopRight, innerBottomRight,
                (float) Math.PI * 3 / 2f, 2f * (float) Math.PI, arcSegment,
                parentRectF, mask);
        meshData.vertexOffset += (2 + arcSegment) * vertexComponentCount;
        meshData.indexOffset += arcSegment * 3;
        //--------
        //左下角
        appendArcVertices(meshData, innerTop, outerBottom,
                (float) Math.PI, (float) Math.PI * 3f / 2f, arcSegment,
                parentRectF, mask);
        return new MeshData(vertices, indices);
    }

    public final void appendQuadVertices(@NonNull MeshData meshData,
                                         @NonNull float[][] vertexComponent,
                                         @NonNull RectF rect,
                                         float mask) {
        final float depth = mask;
        final float[] vertices = meshData.vertices;
        final short[] indices = meshData.indices;
        int indexOffset = meshData.indexOffset;
        int vertexOffset = meshData.vertexOffset;
        int vertexComponentIndex = 0;
        for (float[] componentVertexDatum : vertexComponent) {
            final int componentVertexIndex = vertexComponentIndex * 5 + vertexOffset;
            vertices[componentVertexIndex + 0] = componentVertexDatum[0];
            vertices[componentVertexIndex + 1] = componentVertexDatum[1];
            vertices[componentVertexIndex + 2] = depth;
            vertices[componentVertexIndex + 3] =
                    (vertices[componentVertexIndex + 0] - rect.left) / rect.width();
            vertices[componentVertexIndex + 4] =
                    (vertices[componentVertexIndex + 1] - rect.bottom) / -rect.height();
            vertexComponentIndex++;
        }
        final short componentIndexIndex = (short) (vertexOffset / 5);
        indices[indexOffset + 0] = componentIndexIndex;
        indices[indexOffset + 1] = (short) (componentIndexIndex + 1);
        indices[indexOffset + 2] = (short) (componentIndexIndex + 2);

        indices[indexOffset + 3] = (short) (componentIndexIndex + 1);
        indices[indexOffset + 4] = (short) (componentIndexIndex + 2);
        indices[indexOffset + 5] = (short) (componentIndexIndex + 3);
    }

    public final void appendArcVertices(@NonNull MeshData meshData,
                                        @NonNull float[] center,
                                        @NonNull float[] point,
                                        float from, float to, int segments,
                                        @NonNull RectF rect,
                                        float mask) {
        final float[] vertices = meshData.vertices;
        final short[] indices = meshData.indices;
        final int componentVertexOffset = meshData.vertexOffset;
        final int componentIndexOffset = meshData.indexOffset;
        for (int i = 0; i < segments; i++) {
            final int vertexIndexInit = i * 5 + componentVertexOffset + (i > 0 ? 10 : 0);
            final float a0 = from + i / (float) segments * (to - from);
            final float a1 = from + (to - from) * ((i + 1) / (float) segments);
            int initOffsetIndex = 0;
            //起始点包括圆心与边界的起始点
            if (i == 0) {
                vertices[0 + vertexIndexInit] = center[0];
                vertices[1 + vertexIndexInit] = center[1];
                vertices[2 + vertexIndexInit] = mask;
                vertices[3 + vertexIndexInit] = (vertices[0 + vertexIndexInit] - rect.left) / rect.width();
                vertices[4 + vertexIndexInit] = (vertices[1 + vertexIndexInit] - rect.bottom) / -rect.height();

                vertices[5 + vertexIndexInit] = center[0] + point[0] * (float) Math.cos(a0);
                vertices[6 + vertexIndexInit] = center[1] + point[1] * (float) Math.sin(a0);
                vertices[7 + vertexIndexInit] = mask;
                vertices[8 + vertexIndexInit] = (vertices[5 + vertexIndexInit] - rect.left) / rect.width();
                vertices[9 + vertexIndexInit] = (vertices[6 + vertexIndexInit] - rect.bottom) / -rect.height();
                initOffsetIndex = 10;
            }
            vertices[initOffsetIndex + 0 + vertexIndexInit] = center[0] + point[0] * (float) Math.cos(a1);
            vertices[initOffsetIndex + 1 + vertexIndexInit] = center[1] + point[1] * (float) Math.sin(a1);
            vertices[initOffsetIndex + 2 + vertexIndexInit] = mask;
            vertices[initOffsetIndex + 3 + vertexIndexInit] = (vertices[initOffsetIndex + 0 + vertexIndexInit] - rect.left) / rect.width();
            vertices[initOffsetIndex + 4 + vertexIndexInit] = (vertices[initOffsetIndex + 1 + vertexIndexInit] - rect.bottom) / -rect.height();

            int baseVertexIndex = componentVertexOffset / 5;
            int baseIndex = i * 3 + componentIndexOffset;
            //扇形三角形：圆心与相邻的两个边界点
            indices[0 + baseIndex] = (short) (baseVertexIndex + 0);
            indices[1 + baseIndex] = (short) (baseVertexIndex + i + 1);
            indices[2 + baseIndex] = (short) (baseVertexIndex + i + 2);
        }
    }
}
