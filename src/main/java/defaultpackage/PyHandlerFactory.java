package defaultpackage;

import org.python.core.PyObject;

public final class PyHandlerFactory implements HandlerFactory {
    @Override
    public Handler create(Object obj, HandlerConfig cfg) {
        return new PyObjectHandler((PyObject) obj, (PyObjectConfig) cfg);
    }
}
