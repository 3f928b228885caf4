package defaultpackage;

/** Wraps objects coming from Python for templates (FreeMarker's ObjectWrapper). */
public interface PyWrapperFactory {

    JavaWrapper wrap(Object obj);
}
