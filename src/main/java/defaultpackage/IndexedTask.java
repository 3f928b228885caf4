/*
 * Runnable that reports its fixed index to the host's indexListener, reading the listener when it
 * runs and doing nothing if it is null.
 */
package defaultpackage;

public class IndexedTask implements Runnable {

    public final int index;

    public final IndexListenerHost host;

    public IndexedTask(IndexListenerHost host, int i) {
        this.host = host;
        this.index = i;
    }

    @Override
    public void run() {
        IndexListener listener = this.host.indexListener;
        if (listener != null) {
            listener.onIndex(this.index);
        }
    }
}
