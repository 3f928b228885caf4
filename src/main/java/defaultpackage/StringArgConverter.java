package defaultpackage;

public class StringArgConverter extends ConverterRegistry.Converter {

    public StringArgConverter(ConverterRegistry registry, Object[] variables) {
        registry.super(variables);
    }

    @Override
    public String convert(Object src) {
        return (String) src;
    }
}
