package defaultpackage;

/** Receives the options events that passed the filters. */
public interface FilterListener {
    void dispatch(FilterEvent event);
}
