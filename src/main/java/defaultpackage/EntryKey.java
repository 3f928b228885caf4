package defaultpackage;

/** The key half of a key-value pair: a name compared by value. */
public final class EntryKey {

    public final String name;

    public EntryKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntryKey && (name == null ? ((EntryKey) o).name == null : name.equals(((EntryKey) o).name));
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
