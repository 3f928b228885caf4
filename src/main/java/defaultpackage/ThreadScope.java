package defaultpackage;

public class ThreadScope {

    public static final ThreadLocal instances = new ThreadLocal();
    public Session session;

    public static ThreadScope getInstance() {
        Object instance = instances.get();
        if (instance != null)
            return (ThreadScope) instance;

        ThreadScope scope = new ThreadScope();
        instances.set(scope);
        return scope;
    }

    public Session getSession() {
        if (session == null) {
            this.session = new Session(ThreadPools.DEFAULT);
        }
        return session;
    }
}
