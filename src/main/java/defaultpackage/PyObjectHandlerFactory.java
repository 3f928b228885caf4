package defaultpackage;

public final class PyObjectHandlerFactory implements HandlerFactory {
    @Override
    public Handler create(Object obj, HandlerConfig cfg) {
        return new ObjectHandler(obj, (ObjectConfig) cfg);
    }
}
