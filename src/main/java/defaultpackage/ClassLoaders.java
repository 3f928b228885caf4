package defaultpackage;

/** Loads a class by name with the thread's context class loader, or this one's. */
public class ClassLoaders {

    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader != null) {
            try {
                return Class.forName(name, true, loader);
            } catch (ClassNotFoundException ignored) {
            }
        }
        return Class.forName(name);
    }
}
