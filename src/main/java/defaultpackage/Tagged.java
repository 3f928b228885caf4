package defaultpackage;

/**
 * Marker interface.
 */
public interface Tagged {

}
