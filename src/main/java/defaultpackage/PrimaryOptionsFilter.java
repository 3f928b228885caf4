package defaultpackage;

/** The first filter that an options event is handed to. */
public interface PrimaryOptionsFilter {
    void dispatch(FilterEvent event);
}
