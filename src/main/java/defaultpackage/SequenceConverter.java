package defaultpackage;

import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateSequenceModel;

import org.python.core.PyObject;
import org.python.core.PySequence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Turns a Jython sequence, or a Java collection, into a template sequence of its items. */
public class SequenceConverter {
    public static final SequenceConverter INSTANCE = new SequenceConverter();

    public FormatValue convert(Object src, PyObjectConverter context) {
        List<Object> items = new ArrayList<>();
        if (src instanceof PySequence) {
            PySequence sequence = (PySequence) src;
            for (int i = 0; i < sequence.__len__(); i++) {
                PyObject item = sequence.__finditem__(i);
                items.add(item == null ? null : item.__tojava__(Object.class));
            }
        } else if (src instanceof Collection) {
            items.addAll((Collection<?>) src);
        }
        return new SequenceValue(items);
    }

    /** The items of a converted sequence, each wrapped for templates when read. */
    public static class SequenceValue implements FormatValue, TemplateSequenceModel {
        public final List<Object> items;

        public SequenceValue(List<Object> items) {
            this.items = items;
        }

        @Override
        public TemplateModel get(int index) throws TemplateModelException {
            return index < 0 || index >= items.size() ? null : ObjectWrapper.DEFAULT_WRAPPER.wrap(items.get(index));
        }

        @Override
        public int size() {
            return items.size();
        }
    }
}
