/*
 * Formats a value as text by unwrapping it with ObjectHelper and passing the result to
 * StringFormatter.
 */
package defaultpackage;

public class ObjectTextFormatter
    extends ObjectFormatter
{
    public ObjectTextFormatter(Object object)
    {
        super(object);
    }

    @Override
    public String format(Object callback)
    {
    	return StringFormatter.format(ObjectHelper.unwrap(callback));
    }
}
