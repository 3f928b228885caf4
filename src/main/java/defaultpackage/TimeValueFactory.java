/*
 * Builds a DateValue by casting the original value to Date and the context to Session.
 */
package defaultpackage;

import java.util.Date;

public final class TimeValueFactory implements ValueFactory {
    @Override public DetectedItem create(Object originalValue, ValueContext context) {
        return new DateValue((Date) originalValue, (Session) context);
    }
}
