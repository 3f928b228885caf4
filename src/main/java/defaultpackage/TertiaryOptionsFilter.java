package defaultpackage;

/** The third filter that an options event is handed to. */
public interface TertiaryOptionsFilter {
    void dispatch(FilterEvent event);
}
