/*
 * Pairs an EntryKey with a value; equality and hashing use both fields, while toString shows only
 * the value.
 */
package defaultpackage;

public final class KeyValuePair {

    public Object value;
    public EntryKey key;

    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair keyValuePair = (KeyValuePair) obj;
        // Calls equals on the other pair's key and value, so those fields must be non-null.
        if (keyValuePair.key.equals(this.key) && keyValuePair.value.equals(this.value)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: key hash 2 and value hash 3 give 2 + 3*31 = 95. Both fields must be non-null.
        return this.key.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public String toString() {
        return this.value.toString();
    }
}
