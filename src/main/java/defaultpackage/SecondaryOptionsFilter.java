package defaultpackage;

/** The second filter that an options event is handed to. */
public interface SecondaryOptionsFilter {
    void dispatch(FilterEvent event);
}
