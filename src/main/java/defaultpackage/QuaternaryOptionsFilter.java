package defaultpackage;

/** The fourth filter that an options event is handed to. */
public interface QuaternaryOptionsFilter {
    void dispatch(FilterEvent event);
}
