package defaultpackage;

/** The ad adapter used when no ad list is set: it holds no ads. */
public class DefaultAdapter extends AdAdapter {
}
