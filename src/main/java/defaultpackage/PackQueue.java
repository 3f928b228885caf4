package defaultpackage;

import java.util.LinkedList;

/** Event batches (JSON text) waiting to be packed, oldest first. */
public class PackQueue {

    public final LinkedList<String> batches = new LinkedList<>();

    public synchronized void add(String batch) {
        batches.add(batch);
    }

    public synchronized int size() {
        return batches.size();
    }

    /** The oldest batch, left in the queue; null when there is none. */
    public synchronized String peekBatch() {
        return batches.peekFirst();
    }
}
