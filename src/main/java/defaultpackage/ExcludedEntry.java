package defaultpackage;

/** A picture the user cleaned, kept out of scan results for a week from when it was cleaned. */
public class ExcludedEntry {

    public static final long KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;

    public long time;
    public String path;

    public ExcludedEntry(long time, String path) {
        this.time = time;
        this.path = path;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - time > KEEP_MILLIS;
    }

    public boolean matchesPath(String other) {
        return path != null && path.equals(other);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ExcludedEntry)) {
            return false;
        }
        ExcludedEntry e = (ExcludedEntry) o;
        return time == e.time && (path == null ? e.path == null : path.equals(e.path));
    }

    @Override
    public int hashCode() {
        return (path == null ? 0 : path.hashCode()) * 31 + (int) (time ^ (time >>> 32));
    }
}
