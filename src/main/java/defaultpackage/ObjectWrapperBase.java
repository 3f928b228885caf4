package defaultpackage;

import freemarker.template.TemplateModelException;

/** Wraps classes for templates with the settings of a config. */
public abstract class ObjectWrapperBase {

    public final ObjectWrapperConfig config;

    public ObjectWrapperBase(ObjectWrapperConfig config) {
        this.config = config;
    }

    public ObjectWrapperConfig getConfig() {
        return config;
    }

    public abstract FormatValue wrap(Class cls) throws TemplateModelException;
}
