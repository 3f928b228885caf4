package defaultpackage;

import freemarker.template.TemplateModelException;

public abstract class ObjectWrapperConfig {
    public static ObjectWrapper defaultWrapper = WrapperConfig.instance;

    public ObjectWrapper wrapper;

    public ObjectWrapperConfig() {
        this(defaultWrapper);
    }

    public static ObjectWrapper getDefaultObjectWrapper() {
        return defaultWrapper;
    }

    public static void setDefaultObjectWrapper(ObjectWrapper defaultObjectWrapper) {
        defaultWrapper = defaultObjectWrapper;
    }

    public final FormatValue wrap(Object value) throws TemplateModelException {
        return wrapper.wrap(value);
    }

    public ObjectWrapper getObjectWrapper() {
        return wrapper;
    }

    public void setObjectWrapper(ObjectWrapper objectWrapper) {
        wrapper = objectWrapper;
    }

    public ObjectWrapperConfig(ObjectWrapper objectWrapper) {
        wrapper = objectWrapper != null ? objectWrapper : defaultWrapper;
        if (wrapper == null) {
            wrapper = new WrapperConfig();
            defaultWrapper = wrapper;
        }
    }
}
