package defaultpackage;

import java.util.List;

import org.jaxen.VariableContext;

public interface XPathExpression extends NodeMatcher {


    String valueOf(Object object);


    List<TextOutput> selectNodes(Object contextNode);


    List<TextOutput> selectNodes(Object contextNode, XPathExpression sortXPath,
                                 boolean ascending);


    void sort(List<TextOutput> nodeSet);


    void sort(List<TextOutput> nodeSet, boolean ascending);


    Object evaluate(Object context);


    Number numberValueOf(Object node);


    TextOutput selectSingleNode(Object node);


    void setVariableContext(VariableContext context);
}
