/*
 * A final Jaxen XPathFunctionContext subclass that adds no functions or behavior of its own.
 */
package defaultpackage;

import org.jaxen.XPathFunctionContext;

public final class JaxenFunctionContext extends XPathFunctionContext {

    public JaxenFunctionContext()
    {
    }
}
