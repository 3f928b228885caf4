package defaultpackage;

/** A script object that keeps the Java wrapper it was made from. */
public interface HasJavaWrapper {
    JavaWrapper getJavaWrapper();
}
