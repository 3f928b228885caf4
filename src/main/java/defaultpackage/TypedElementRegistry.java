package defaultpackage;

import com.sun.msv.datatype.xsd.XSDatatype;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.QName;
import org.dom4j.datatype.DatatypeElementFactory;

public class TypedElementRegistry {
    public Map<QName, DocumentFactory> factoriesByName;
    public Map<QName, XSDatatype> datatypesByName;
    public Map<Element, QName> namesByElement;
    public Map<Element, DocumentFactory> factoriesByElement;
    public DocumentFactory documentFactory;
    
    public TypedElementRegistry(DocumentFactory documentFactory) {
        this.factoriesByName = new HashMap<>();
        this.datatypesByName = new HashMap<>();
        this.namesByElement = new HashMap<>();
        this.factoriesByElement = new HashMap<>();
        this.documentFactory = documentFactory;
    }
    
    public void refresh() {
        applyDatatypes();
    }
    
    public void registerFactory(QName qName, DocumentFactory factory) {
        factoriesByName.put(qName, factory);
    }
    
    public void registerDatatype(QName qName, XSDatatype datatype) {
        datatypesByName.put(qName, datatype);
    }
    
    public void registerElement(Element element, QName qName, DocumentFactory factory) {
        namesByElement.put(element, qName);
        factoriesByElement.put(element, factory);
    }
    
    public void applyDatatypes() {
        for (Iterator<Element> i = namesByElement.keySet().iterator(); i.hasNext();) {
            Element element = i.next();
            QName qName = qnameOf(element);
            QName datatypeName = namesByElement.get(element);
            
            if (factoriesByName.containsKey(datatypeName)) {
                qName.setDocumentFactory(factoriesByName.get(datatypeName));
            }
            else if (datatypesByName.containsKey(datatypeName)) {
                XSDatatype datatype = datatypesByName.get(datatypeName);
                DocumentFactory factory = factoriesByElement.get(element);
                if (factory instanceof DatatypeElementFactory) {
                    DatatypeElementFactory datatypeFactory = (DatatypeElementFactory) factory;
                    datatypeFactory.setChildElementXSDatatype(qName, datatype);
                }
            }
        }
    }
    
    public final QName qnameOf(Element element) {
        String name = element.attributeValue("name");
        return createQName(name);
    }
    
    public final QName createQName(String name) {
        return documentFactory.createQName(name);
    }
}
