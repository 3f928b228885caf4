package defaultpackage;

import freemarker.template.AdapterTemplateModel;

import org.python.core.PyObject;

/** A Python object as templates see it, with the settings it was wrapped with (FreeMarker's JythonModel). */
public class PyObjectHandler implements Handler, AdapterTemplateModel {

    public final PyObject object;
    public final PyObjectConfig config;

    public PyObjectHandler(PyObject object, PyObjectConfig config) {
        this.object = object;
        this.config = config;
    }

    @Override
    public Object getAdaptedObject(Class hint) {
        Object view = object.__tojava__(hint);
        return view == org.python.core.Py.NoConversion ? object.__tojava__(Object.class) : view;
    }
}
