package defaultpackage;

import java.util.Iterator;

/**
 * Wraps {@link Iterator} objects.
 */
public final class IteratorWrapperFactory implements ItemFactory {
	
	@Override
	public DetectedItem create(Object object, ConverterContext context) {
		return new IteratorWrapper((Iterator) object, (Session) context);
	}
	
}
