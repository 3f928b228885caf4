package defaultpackage;

/** Picks a sample model picture in place of the user's own photo. */
public interface ModelView {
}
