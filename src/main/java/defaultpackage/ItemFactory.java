package defaultpackage;

/** Makes the template value of one kind of object (FreeMarker's ModelFactory). */
public interface ItemFactory {

    DetectedItem create(Object object, ConverterContext context);
}
