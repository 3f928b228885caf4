/*
 * Caches dom4j Namespace objects so that callers asking for the same prefix and uri share one
 * instance while anything still holds it. Entries are weak references, and a collected entry is
 * rebuilt on the next request. Both maps are static, so all instances share one cache. Each lookup
 * reads first without a lock, then checks again inside a lock before creating anything.
 */
package defaultpackage;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.dom4j.Namespace;

public class NamespaceCache {
    /**
     * Namespaces with an empty prefix, keyed by uri.
     */
    public static Map<String, WeakReference<Namespace>> defaultNamespaces = new ConcurrentHashMap<>();
    /**
     * Keyed by uri; each inner map goes from prefix to a weak reference to the namespace.
     */
    public static Map<String, Map<String, WeakReference<Namespace>>> namespaceMaps = new ConcurrentHashMap<>();

    public Namespace getNamespace(String prefix, String uri) {
        Map<String, WeakReference<Namespace>> namespaceMap = getNamespaceMap(uri);
        WeakReference<Namespace> ref = namespaceMap.get(prefix);
        Namespace namespace = null;
        if (ref != null) {
            namespace = ref.get();
        }
        // The second lookup under the lock catches a namespace another thread created after the
        // first check. Without it, two instances for one pair could be handed out. The lock is the
        // per-uri map, so different uris do not contend.
        if (namespace == null) {
            synchronized (namespaceMap) {
                ref = namespaceMap.get(prefix);
                if (ref != null) {
                    namespace = ref.get();
                }
                if (namespace == null) {
                    namespace = createNamespace(prefix, uri);
                    // The weak reference keeps the namespace only while callers hold it; the local
                    // variable holds it until it is returned.
                    namespaceMap.put(prefix, new WeakReference<>(namespace));
                }
            }
        }
        return namespace;
    }

    public Namespace getDefaultNamespace(String uri) {
        WeakReference<Namespace> ref = defaultNamespaces.get(uri);
        Namespace namespace = null;
        if (ref != null) {
            namespace = ref.get();
        }
        if (namespace == null) {
            synchronized (defaultNamespaces) {
                ref = defaultNamespaces.get(uri);
                if (ref != null) {
                    namespace = ref.get();
                }
                if (namespace == null) {
                    namespace = createNamespace("", uri);
                    defaultNamespaces.put(uri, new WeakReference<>(namespace));
                }
            }
        }
        return namespace;
    }

    /**
     * The one place where instances are built; a subclass can override it to supply its own
     * Namespace objects.
     */
    public Namespace createNamespace(String prefix, String uri) {
        return new Namespace(prefix, uri);
    }

    public Map<String, WeakReference<Namespace>> getNamespaceMap(String uri) {
        Map<String, WeakReference<Namespace>> namespaceMap = namespaceMaps.get(uri);
        if (namespaceMap == null) {
            // Same recheck pattern, so each uri gets a single inner map even when threads race on
            // first use.
            synchronized (namespaceMaps) {
                namespaceMap = namespaceMaps.get(uri);
                if (namespaceMap == null) {
                    namespaceMap = new ConcurrentHashMap<>();
                    namespaceMaps.put(uri, namespaceMap);
                }
            }
        }
        return namespaceMap;
    }
}
