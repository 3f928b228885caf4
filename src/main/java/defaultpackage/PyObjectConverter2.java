/*
 * Turns any Java or Jython value into a FormatValue. The value is first unwrapped and, if it is
 * not already a PyObject, converted with Py.java2py. It is then dispatched to the map, sequence,
 * number or default converter, in that order, each receiving the PyObjectConverter context for
 * nested values. accepts returns true for everything.
 */
package defaultpackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.python.core.Py;
import org.python.core.PyDictionary;
import org.python.core.PyFloat;
import org.python.core.PyInteger;
import org.python.core.PyLong;
import org.python.core.PyNone;
import org.python.core.PyObject;
import org.python.core.PySequence;
import org.python.core.PyStringMap;

public class PyObjectConverter2 extends AbstractObjectConverter {

	final public PyObjectConverter context;

	public PyObjectConverter2(PyObjectConverter context) {
		this.context = context;
	}

	@Override
	public FormatValue toPyObject(Object o) {
		
		boolean isMap=false;
		boolean isCollection=false;
		Object src=o;
		
		// the unwrapped value only replaces the original one when it is a collection other than a list
		if (Unwrappers.DEFAULT.canUnwrap(src))
		{
			Object unwrapped=Unwrappers.DEFAULT.unwrap(src);
			if (unwrapped instanceof FormatValue)
				return (FormatValue)unwrapped;
			// isMap is decided from the unwrapped value, so the map branch can be taken even when
			// src still holds the original object.
			isMap=unwrapped instanceof Map;
			if (unwrapped instanceof Date)//convert date to DateValue
				return new DateValue((Date)unwrapped,Session.current());
			if (unwrapped instanceof Collection)
			{
				if (!(unwrapped instanceof List))
					src=new ArrayList<Object>((Collection<? extends Object>)unwrapped);
				isCollection=true;
			}
		}
		

		
		if (!( src instanceof PyObject))
		{
			src=Py.java2py(src);//convert java object to jython one
		}
		
		
		// The map test runs before the sequence test, so a value that passes both is treated as a
		// map.
		if (isMap||src instanceof PyDictionary||src instanceof PyStringMap) {
			return MapConverter.INSTANCE.convert(src, context);
		}
		
		if (isCollection||src instanceof PySequence) {
			return SequenceConverter.INSTANCE.convert(src, context);
		}

		if (src instanceof PyInteger || src instanceof PyLong || src instanceof PyFloat) {
			return  NumberConverter.INSTANCE.convert(src, context);
		}

 		if (src instanceof PyNone) {
			// None becomes a null result rather than a FormatValue.
			return null;
		}

		return DefaultConverter.INSTANCE.convert(src, context);
	}

	/**
	 * This converter accepts every value.
	 */
	@Override
	public boolean accepts(Object value) {
		return true;
	}
}
