package defaultpackage;

/** Told the index a task was run for. */
public interface IndexListener {
    void onIndex(int index);
}
