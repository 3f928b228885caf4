package defaultpackage;

/** A page that ad requests are made for and that they last as long as. */
public interface LifecycleOwner extends android.arch.lifecycle.LifecycleOwner {
}
