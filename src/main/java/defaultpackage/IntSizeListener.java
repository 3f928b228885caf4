package defaultpackage;

public interface IntSizeListener {
    void onSizeChanged(int w, int h);
}
