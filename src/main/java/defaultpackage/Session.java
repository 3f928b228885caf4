package defaultpackage;

/**
 * The wrapping session of one thread: the executor it runs on, the lock that guards its class
 * lookups, and the introspection data that those lookups read.
 */
public class Session extends ValueContext implements ConverterContext {
    public final Object executor;
    public final Object lock = new Object();
    public IntrospectionData introspectionData;

    public Session(Object executor) {
        this.executor = executor;
    }

    // The session of the calling thread.
    public static Session current() {
        return ThreadScope.getInstance().getSession();
    }

    public Object getLock() {
        return lock;
    }

    public IntrospectionData getIntrospectionData() {
        synchronized (lock) {
            return introspectionData;
        }
    }

    public void setIntrospectionData(IntrospectionData introspectionData) {
        synchronized (lock) {
            this.introspectionData = introspectionData;
        }
    }
}
