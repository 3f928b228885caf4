package defaultpackage;

import freemarker.template.TemplateNumberModel;

import org.python.core.PyObject;

/** Turns a Jython int, long or float into a template number. */
public class NumberConverter {
    public static final NumberConverter INSTANCE = new NumberConverter();

    public FormatValue convert(Object src, PyObjectConverter context) {
        Object number = ((PyObject) src).__tojava__(Number.class);
        return new NumberValue((Number) number);
    }

    public static class NumberValue implements FormatValue, TemplateNumberModel {
        public final Number number;

        public NumberValue(Number number) {
            this.number = number;
        }

        @Override
        public Number getAsNumber() {
            return number;
        }
    }
}
