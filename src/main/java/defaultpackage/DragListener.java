package defaultpackage;

public interface DragListener {

    void onDrag(float x, float y);

    void onDragStart(float x, float y, float viewHeight);

    void onDragMove(float x, float y, float oldY, float viewHeight);
}
