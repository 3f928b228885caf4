package defaultpackage;

import freemarker.template.AdapterTemplateModel;
import freemarker.template.TemplateScalarModel;

import org.python.core.Py;
import org.python.core.PyObject;

/** Turns any other Jython object into a template string of its str(), that still hands back the object. */
public class DefaultConverter {
    public static final DefaultConverter INSTANCE = new DefaultConverter();

    public FormatValue convert(Object src, PyObjectConverter context) {
        return new ObjectValue((PyObject) src);
    }

    public static class ObjectValue implements FormatValue, TemplateScalarModel, AdapterTemplateModel {
        public final PyObject object;

        public ObjectValue(PyObject object) {
            this.object = object;
        }

        @Override
        public String getAsString() {
            return object.__str__().toString();
        }

        @Override
        public Object getAdaptedObject(Class hint) {
            Object view = object.__tojava__(hint);
            return view == Py.NoConversion ? object : view;
        }
    }
}
