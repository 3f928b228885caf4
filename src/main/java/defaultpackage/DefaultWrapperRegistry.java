package defaultpackage;

import freemarker.template.AdapterTemplateModel;

/** Wraps Java values for a Python object converter: wrapped values pass through, others are held so they can be unwrapped again. */
public class DefaultWrapperRegistry extends WrapperRegistry {

    public final PyObjectConverter owner;

    public DefaultWrapperRegistry(PyObjectConverter owner) {
        this.owner = owner;
    }

    public JavaWrapper wrap(Object obj) {
        if (obj instanceof JavaWrapper) {
            return (JavaWrapper) obj;
        }
        return new Held(obj);
    }

    /** A Java value held as it is. */
    public static class Held implements JavaWrapper, AdapterTemplateModel {
        public final Object value;

        public Held(Object value) {
            this.value = value;
        }

        @Override
        public Object getAdaptedObject(Class hint) {
            return value;
        }
    }
}
