package defaultpackage;

import freemarker.template.AdapterTemplateModel;
import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.DefaultObjectWrapperBuilder;
import freemarker.template.TemplateModelException;
import freemarker.template.Version;
import freemarker.ext.util.WrapperTemplateModel;

/** Wraps Java objects into values for templates (FreeMarker's ObjectWrapper); FreeMarker's DefaultObjectWrapper does the work. */
public class ObjectWrapper {

    public final DefaultObjectWrapper delegate;

    public ObjectWrapper() {
        this(Configuration.VERSION_2_3_0);
    }

    public ObjectWrapper(Version incompatibleImprovements) {
        delegate = new DefaultObjectWrapperBuilder(incompatibleImprovements).build();
    }

    public FormatValue wrap(Object obj) throws TemplateModelException {
        if (obj == null || obj instanceof FormatValue) {
            return (FormatValue) obj;
        }
        return new Wrapped(obj, delegate);
    }

    /** A wrapped object: FreeMarker's model of it, and the object itself for unwrapping. */
    public static class Wrapped implements FormatValue, WrapperTemplateModel, AdapterTemplateModel {
        public final Object object;
        public final freemarker.template.TemplateModel model;

        public Wrapped(Object object, DefaultObjectWrapper wrapper) throws TemplateModelException {
            this.object = object;
            this.model = wrapper.wrap(object);
        }

        @Override
        public Object getWrappedObject() {
            return object;
        }

        @Override
        public Object getAdaptedObject(Class hint) {
            return object;
        }
    }
}
