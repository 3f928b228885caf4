package defaultpackage;

/** Makes the handler of an object with the given settings. */
public interface HandlerFactory {
    Handler create(Object obj, HandlerConfig cfg);
}
