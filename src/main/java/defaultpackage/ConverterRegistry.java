package defaultpackage;

/** Converters made for a registry, each with the variables it was made with. */
public class ConverterRegistry {

    public abstract class Converter {
        public final Object[] variables;

        public Converter(Object[] variables) {
            this.variables = variables;
        }

        public abstract Object convert(Object src);
    }
}
