package defaultpackage;

/**
 * Implementations get the nested converter so they can convert values contained in o the same way.
 */
public interface Converter {

	/**
	 * Convert a custom object to a FormatValue
	 * @param o the object to convert
	 * @param nestedObjectsConverter the converter to use for nested objects
	 * @return the converted value
	 */
	FormatValue convert(Object o, NestedConverter nestedObjectsConverter);
}
