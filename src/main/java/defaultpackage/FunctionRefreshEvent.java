package defaultpackage;

/** The list of functions changed and the screens that show it reload it. */
public class FunctionRefreshEvent {
}
