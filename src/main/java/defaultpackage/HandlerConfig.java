package defaultpackage;

/** The settings a HandlerFactory makes its handler with. */
public interface HandlerConfig {
}
