package defaultpackage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared executors. */
public class ThreadPools {

    public static final ExecutorService DEFAULT = Executors.newCachedThreadPool();
}
