package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/** A layer of the crop and edit screen: its bounds, handles, rotation and edits. Each method answers nothing until a layer that has it overrides it. */
public interface CropOverlay {

    default void addRotation(float dA) {
    }

    default Bitmap getActiveBitmap() {
        return null;
    }

    default Bitmap getBitmap() {
        return null;
    }

    default RectF getBottomLeftHandle() {
        return null;
    }

    default RectF getBottomMidHandle() {
        return null;
    }

    default RectF getBottomRightHandle() {
        return null;
    }

    default RectF getBounds() {
        return null;
    }

    default RectF getCropRect() {
        return null;
    }

    default RectF getHandleBottom() {
        return null;
    }

    default RectF getHandleBottomRight() {
        return null;
    }

    default RectF getHandleLeft() {
        return null;
    }

    default RectF getHandleRight() {
        return null;
    }

    default RectF getHandleTop() {
        return null;
    }

    default RectF getHandleTopLeft() {
        return null;
    }

    default RectF getLeftMidHandle() {
        return null;
    }

    default RectF getOriginalBounds() {
        return null;
    }

    default RectF getResultRect() {
        return null;
    }

    default RectF getRightMidHandle() {
        return null;
    }

    default Matrix getRotateMatrix() {
        return null;
    }

    default float getRotation() {
        return 0;
    }

    default Matrix getRotationMatrix() {
        return null;
    }

    default float getScale() {
        return 0;
    }

    default float getScaleX() {
        return 0;
    }

    default float getScaleY() {
        return 0;
    }

    default float getStrokeOffset() {
        return 0;
    }

    default RectF getTopLeftHandle() {
        return null;
    }

    default RectF getTopMidHandle() {
        return null;
    }

    default int getType() {
        return 0;
    }

    default void onDestroy() {
    }

    default void placeBounds(RectF src, float dX, float dY) {
    }

    default void positionCrop(RectF baseRect, float scaleX, float scaleY) {
    }

    default void resizeFromBottomEdge(float dY) {
    }

    default void resizeFromLeftEdge(float dX) {
    }

    default void resizeFromRightEdge(float dX) {
    }

    default void resizeFromTopEdge(float dY) {
    }

    default void rotateAroundBottomEdge(float deltaYScreen) {
    }

    default void rotateAroundLeftEdge(float deltaYScreen) {
    }

    default void rotateAroundRightEdge(float deltaYScreen) {
    }

    default void rotateAroundTopEdge(float deltaYScreen) {
    }

    default void rotateToPoints(float x1, float y1, float x2, float y2) {
    }

    default void scaleAndRotateTo(float x0, float y0, float x1, float y1) {
    }

    default void scaleBounds(float scaleFactor) {
    }

    default void setEditable(boolean isEditable) {
    }

    default void setVisible(boolean visible) {
    }

    default void translateBy(float dX, float dY) {
    }

    default void zoomCrop(float scale) {
    }
}
