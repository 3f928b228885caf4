/*
 * Bridges wrapped Java template values and Jython objects. wrap hands each non-null object to a
 * DefaultWrapperRegistry built around this converter. toPyObject turns a JavaWrapper back into a
 * PyObject by checking, in order, for an adapted wrapper, a FreeMarker wrapper model, a string
 * model and a number. Anything else falls back to a PyObjectWrapper that keeps the original
 * wrapper.
 */
package defaultpackage;

import freemarker.template.TemplateModelException;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.python.core.Py;
import org.python.core.PyLong;
import org.python.core.PyObject;
import org.python.core.PyString;

public class PyObjectConverter implements PyWrapperFactory {

	public final WrapperRegistry objectWrapper = new DefaultWrapperRegistry(this);

	public boolean wrapEnabled = true;


	/**
	 * Loaded by name during class initialization; if the class is absent, classForName throws and
	 * initialization fails.
	 */
	public static final Class PY_OBJECT_CLASS = classForName("org.python.core.PyObject");

	static {
		// An instance is created once when the class is loaded
		new PyObjectConverter();
	}

	public static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The ClassNotFoundException is kept as the cause of the error.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	public boolean getWrapEnabled() {
		return wrapEnabled;
	}

	@Override
	public JavaWrapper wrap(Object obj){
		if (obj==null) {
			return null;
		}
		else{
			return objectWrapper.wrap(obj);
		}
	}

	public PyObject toPyObject(JavaWrapper ww) throws TemplateModelException {
		if (ww instanceof AdaptedWrapper) {
			return Py.java2py(((AdaptedWrapper) ww).getAdaptedObject(PY_OBJECT_CLASS));
		} else if (ww instanceof freemarker.ext.util.WrapperTemplateModel) {
			return Py.java2py(((freemarker.ext.util.WrapperTemplateModel) ww).getWrappedObject());
		} else if (ww instanceof StringModel) {
			return new PyString(((StringModel) ww).getAsString());
		} else if (ww instanceof NumberWrapper) {
			Number n = ((NumberWrapper) ww).getAsNumber();
			// A BigDecimal passes through NumberUtils.normalize first, and if that yields a
			// BigInteger it becomes a PyLong instead of going through Py.java2py.
			if (n instanceof BigDecimal) {
				n = NumberUtils.normalize(n);
			}
			if (n instanceof BigInteger) {
				return new PyLong((BigInteger) n);
			} else {
				return Py.java2py(n);
			}
		}
		else{
			return new PyObjectWrapper(ww);
		}
	}

	/**
	 * An inner class, so each instance also holds its enclosing converter; getJavaWrapper returns
	 * the wrapper it was built with.
	 */
	public class PyObjectWrapper extends PyObject implements HasJavaWrapper {
		public final JavaWrapper wrapped;

		public PyObjectWrapper(JavaWrapper wrapped) {
			this.wrapped = wrapped;
		}

		@Override
		public JavaWrapper getJavaWrapper() {
			return wrapped;
		}


	}
}
