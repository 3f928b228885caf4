package defaultpackage;

import freemarker.template.TemplateModelException;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * {@link TemplateSource} that caches {@link DetectedItem} instances per class name.
 */
public abstract class CachedClassLookup implements TemplateSource {
	
	public final Session loader;
	public final Map cache = MapUtils.newMap();
	public final boolean cacheEnabled = MapUtils.isEnabled(cache);
	
	// Names of classes currently being loaded; other lookups of the same name wait for them.
	public final Set loadingNames = new HashSet();
	
	/**
	 * Creates a new instance.
	 */
	public CachedClassLookup(final Session policyServiceConnector) {
		loader = policyServiceConnector;
	}
	
	/**
	 * Returns loader.
	 */
	public Session getLoader() {
		return loader;
	}
	
	public abstract DetectedItem createModel(Class clazz) throws TemplateModelException;
	
	public final DetectedItem lookup(String name) throws TemplateModelException, ClassNotFoundException {
		if (cacheEnabled) {
			final DetectedItem cachedWrapper = (DetectedItem) cache.get(name);
			if (cachedWrapper != null) {
				return cachedWrapper;
			}
		}
		final Object lock = loader.getLock();
		IntrospectionData introspectionData;
		int classIndex;
		synchronized (lock) {
			DetectedItem cachedWrapper = (DetectedItem) cache.get(name);
			if (cachedWrapper != null) {
				return cachedWrapper;
			}
			/*
			 * Another lookup is already loading this class.
			 */
			while (cachedWrapper == null && loadingNames.contains(name)) {
				// Wait for the class to be loaded.
				try {
					lock.wait();
				} catch (InterruptedException e) {
					throw new RuntimeException("Class inrospection data lookup aborded: " + e);
				}
				// check if it was successful.
				cachedWrapper = (DetectedItem) cache.get(name);
			}
			if (cachedWrapper != null) {
				return cachedWrapper;
			}
			/*
			 * Well, then, we are the ones to load the class.
			 */
			loadingNames.add(name);
			introspectionData = loader.getIntrospectionData();
			classIndex = introspectionData.getVersion();
		}
		try {
			final Class clazz = ClassLoaders.loadClass(name);
			introspectionData.setClass(clazz);
			final DetectedItem wrapper = createModel(clazz);
			if (wrapper == null) {
				return null;
			}
			synchronized (lock) {
				// Only cache if the introspection data hasn't changed meanwhile.
				if (introspectionData == loader.getIntrospectionData() && classIndex == introspectionData.getVersion()) {
					cache.put(name, wrapper);
				}
			}
			return wrapper;
		} finally {
			synchronized (lock) {
				loadingNames.remove(name);
				lock.notifyAll();
			}
		}
	}
	
	@Override
	public DetectedItem get(String key) throws TemplateModelException {
		try {
			return lookup(key);
		} catch (final Exception e) {
			if (e instanceof TemplateModelException) {
				throw (TemplateModelException) e;
			} else {
				throw new TemplateModelException(e);
			}
		}
	}
	
	public void clearCache() {
		synchronized (loader.getLock()) {
			cache.clear();
		}
	}
	
	@Override
	public boolean isEmpty() {
		return false;
	}
	
}
