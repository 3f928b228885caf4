package defaultpackage;

import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateHashModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import org.python.core.PyObject;

import java.util.Map;

/** Turns a Jython dictionary, or a Java map, into a template hash of its entries. */
public class MapConverter {
    public static final MapConverter INSTANCE = new MapConverter();

    public FormatValue convert(Object src, PyObjectConverter context) {
        return new MapValue(src);
    }

    /** The entries of a converted map, each wrapped for templates when read. */
    public static class MapValue implements FormatValue, TemplateHashModel {
        public final Object source;

        public MapValue(Object source) {
            this.source = source;
        }

        @Override
        public TemplateModel get(String key) throws TemplateModelException {
            Object value;
            if (source instanceof Map) {
                value = ((Map<?, ?>) source).get(key);
            } else {
                PyObject item = ((PyObject) source).__finditem__(key);
                value = item == null ? null : item.__tojava__(Object.class);
            }
            return ObjectWrapper.DEFAULT_WRAPPER.wrap(value);
        }

        @Override
        public boolean isEmpty() {
            return source instanceof Map ? ((Map<?, ?>) source).isEmpty() : ((PyObject) source).__len__() == 0;
        }
    }
}
