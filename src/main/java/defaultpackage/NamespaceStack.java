package defaultpackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.DocumentFactory;
import org.dom4j.Namespace;
import org.dom4j.QName;

/** <p>
 * <code>NamespaceStack</code> implements a stack of
 * <code>Namespace</code> objects.
 * </p>
 *
 */
public class NamespaceStack {

    /** The list implementation of the stack */
    public ArrayList<Namespace> namespaceStack = new ArrayList<Namespace>();

    /** A list of QName objects per Namespace */
    public ArrayList<Map<String ,QName>> qnameStack = new ArrayList<Map<String ,QName>>();

    /** The default namespace */
    public Namespace defaultNamespace;

    public DocumentFactory documentFactory;

    /** The Map of QName objects for the current Namespace */
    public Map<String ,QName> currentQNames;

    /** An empty Map of QName objects for empty namespaces */
    public Map<String ,QName> emptyQNames = new HashMap<String, QName>();

    public NamespaceStack() {
        this.documentFactory = DocumentFactory.getInstance();
    }

    public NamespaceStack(DocumentFactory factory) {
        this.documentFactory = factory;
    }


    public Namespace getDefaultNamespace() {
        if (defaultNamespace == null) {
            defaultNamespace = getDefaultNamespaceFromStack();
        }

        return defaultNamespace;
    }


    public Namespace getNamespace(String prefix) {
        if (prefix == null) {
            prefix = "" ;
        }

        for (int i = namespaceStack.size() -1; i >= 0; i--) {
            Namespace namespace = namespaceStack.get(i);

            if (prefix.equals(namespace.getPrefix())) {
                return namespace;
            }
        }

        return null;
    }

    public String getURI(String prefix)
    {
    	Namespace ns = getNamespace(prefix);
    	return ns != null ? ns.getURI() : null;
    }
    

    public QName resolveQName(String namespaceURI, String localName, String qualifiedName)
    {
        if (localName == null) {
            localName = qualifiedName;
        }
        else if (qualifiedName == null) {
            qualifiedName = localName;
        }

        if (namespaceURI == null) {
            namespaceURI = "";
        }

        int index = qualifiedName.indexOf(":");
        String prefix = "";

        if (index > 0) {
            prefix = qualifiedName.substring(0, index);

            if (localName.trim().length() == 0) {
                // we could check that the localName == "" ?
                localName = qualifiedName.substring(index + 1);
            }
        }
        else {
            // we could check that the localName == qualifiedName ?
            if (localName.trim().length() == 0) {
                localName = qualifiedName;
            }
        }

        Namespace namespace = createNamespace(prefix, namespaceURI);

        return createQName(localName, qualifiedName, namespace, prefix);
    }


    public boolean isNamespaceInScope(Namespace namespace) {
        String prefix = namespace.getPrefix();
        Namespace nsFromTheScope = null;
        if (prefix != null && prefix.length() != 0) {
            nsFromTheScope = getNamespace(prefix);
        } else {
            nsFromTheScope = getDefaultNamespace();
        }

        if (nsFromTheScope == null) {
            return false;
        } else if (nsFromTheScope == namespace) {
            return true;
        } else {
            return namespace.getURI().equals(nsFromTheScope.getURI());
        }
    }


    public QName getQName(String namespaceURI, String localName, String qualifiedName)
    {
    	if (qualifiedName == null) {
            qualifiedName = localName;
        } 

    	Map<String, QName> qnames = getQNames();
        QName qname = qnames.get(qualifiedName);
        
        if (qname != null)
        {
        	return qname;
        }

        if (localName == null) {
            localName = qualifiedName;
        }

        if (namespaceURI == null) {
            namespaceURI = "";
        }

        int index = qualifiedName.indexOf(":");
        Namespace namespace;
        String prefix = "";

        if (index > 0) {
            prefix = qualifiedName.substring(0, index);
            namespace = createNamespace(prefix, namespaceURI);

            if (localName.trim().length() == 0) {
                // we could check that the localName == "" ?
                localName = qualifiedName.substring(index + 1);
            }
        }
        else {
        	namespace = Namespace.NO_NAMESPACE;

            // we could check that the localName == qualifiedName ?
            if (localName.trim().length() == 0) {
                localName = qualifiedName;
            }
        }
        
        qname = createQName(localName, qualifiedName, namespace, prefix);
        
        qnames.put(qualifiedName, qname);
        
        return qname;
    }
    

    public void pushNamespace(String prefix, String uri) {
        if (uri == null) {
            uri = "" ;
        }

        push(createNamespace(prefix, uri));
    }


    public void push(Namespace namespace) {
        namespaceStack.add(namespace);
        qnameStack.add(null);
        currentQNames = null;
        
        String prefix = namespace.getPrefix();

        if (prefix == null || prefix.length() == 0) {
            defaultNamespace = namespace;
        }
    }


    /**
     * Removes the innermost namespace with the given prefix, warning if none is found.
     */
    public Namespace pop(String prefix) {
        if (prefix == null) {
            prefix = "";
        }

        Namespace namespace = null;

        for (int i = namespaceStack.size() - 1; i >= 0; i--) {
            Namespace ns = namespaceStack.get(i);

            if (prefix.equals(ns.getPrefix())) {
                removeAt(i);
                namespace = ns;
                break;
            }
        }

        if (namespace == null) {
            System.out.println("Warning: missing namespace prefix ignored: " + prefix);
        }

        return namespace;
    }


    public int size() {
        return namespaceStack.size();
    }


    public void clear() {
        namespaceStack.clear();
        qnameStack.clear();
        emptyQNames.clear();
        currentQNames = null;
    }


    @Override
    public String toString() {
        return super.toString() + " Stack: " + namespaceStack.toString();
    }


    /**
     * Removes and returns the top namespace.
     */
    public Namespace peek() {
        return (Namespace) removeAt(namespaceStack.size() - 1);
    }

    public Namespace get(int index) {
        return (Namespace) namespaceStack.get(index);
    }

    public Namespace getDefaultNamespaceFromStack() {
        for (int i = namespaceStack.size() - 1; i >= 0; i--) {
            Namespace namespace = (Namespace) namespaceStack.get(i);

            if ((namespace != null)
                    && ((namespace.getPrefix() == null)
                        || namespace.getPrefix().length() == 0)) {
                return namespace;
            }
        }

        return null;
    }


    public Namespace removeAt(int position) {
        Namespace namespace = (Namespace) namespaceStack.remove(position);

        qnameStack.remove(position);

        defaultNamespace = null;
        currentQNames = null;

        return namespace;
    }


    public QName createQName(String localName, String qualifiedName, Namespace namespace, String prefix) {
        if (prefix == null || prefix.length() == 0) {
            defaultNamespace = null;
        }

        return createQName(localName, qualifiedName, namespace);
    }


    public QName createQName(String localName, String qualifiedName, Namespace namespace) {
        return documentFactory.createQName(localName, namespace);
    }

    /** <p>
     * <code>getQNames</code> returns a Map of QName objects for the current
     * namespace scope.  This Map will have a keys which are the prefixed
     * (qualified) names of elements or attributes.  The values are QName
     * objects.
     */
    public Map<String ,QName> getQNames() {
        if (currentQNames == null) {
            int size = namespaceStack.size();
            int lastPosition = size  -1;

            if (lastPosition < 0) {
                currentQNames = emptyQNames;
            }
            else {
                currentQNames = (Map<String ,QName> ) qnameStack.get(lastPosition);

                if (currentQNames == null) {
                    currentQNames = new HashMap<String ,QName >();
                    qnameStack.set(lastPosition, currentQNames);
                }
            }
        }

        return currentQNames;
    }


    public Namespace createNamespace(final String prefix, final String uri) {
        return documentFactory.createNamespace(prefix, uri);
    }
}
