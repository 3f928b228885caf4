package defaultpackage;

/** Handles a script or plain object for the template engine (made by a HandlerFactory). */
public interface Handler {
}
