package defaultpackage;

/** What is known of the classes being looked up; the version changes whenever a class is added. */
public class IntrospectionData {
    public int version;
    public Class<?> lastClass;

    public int getVersion() {
        return version;
    }

    public synchronized void setClass(Class<?> clazz) {
        lastClass = clazz;
        version++;
    }
}
