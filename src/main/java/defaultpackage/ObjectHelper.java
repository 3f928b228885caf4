package defaultpackage;

/** Unwraps a template value to the object it stands for, when it holds one. */
public class ObjectHelper {

    public static Object unwrap(Object value) {
        if (value instanceof freemarker.template.AdapterTemplateModel) {
            return ((freemarker.template.AdapterTemplateModel) value).getAdaptedObject(Object.class);
        }
        if (value instanceof freemarker.ext.util.WrapperTemplateModel) {
            return ((freemarker.ext.util.WrapperTemplateModel) value).getWrappedObject();
        }
        return value;
    }
}
