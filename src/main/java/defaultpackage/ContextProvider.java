package defaultpackage;

/** Another name of {@link AppContextHolder}. */
public class ContextProvider extends AppContextHolder {
}
