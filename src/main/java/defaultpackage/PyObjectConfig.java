package defaultpackage;

/** The settings Python objects are wrapped with. */
public interface PyObjectConfig extends HandlerConfig {
}
