package defaultpackage;

/** The settings plain Java objects are wrapped with. */
public interface ObjectConfig extends HandlerConfig {
}
