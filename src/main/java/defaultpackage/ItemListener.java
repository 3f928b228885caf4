package defaultpackage;

/** Told about the items of an image load. */
public interface ItemListener {
}
