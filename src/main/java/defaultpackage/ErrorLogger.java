package defaultpackage;

/** Another name of {@link ErrorReporter}. */
public class ErrorLogger extends ErrorReporter {

    public static void logError(String scene, Throwable throwable) {
        report(scene, throwable);
    }
}
