package defaultpackage;

/** Number of pages opened in this process. */
public class PageCounter {

    public static final PageCounter INSTANCE = new PageCounter();

    public int count;

    public static PageCounter getInstance() {
        return INSTANCE;
    }

    public synchronized void increment() {
        count++;
    }

    public synchronized int getCount() {
        return count;
    }
}
