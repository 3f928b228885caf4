package defaultpackage;

/**
 * Resolves a string key to a LookupResult.
 */
public interface StringLookup {
    LookupResult lookup(String key);
}
