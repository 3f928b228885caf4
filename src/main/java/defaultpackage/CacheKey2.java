/*
 * Value key pairing a page index with a timestamp; two keys are equal only when both fields match,
 * and hashCode agrees with that, so it can key hash-based maps.
 */
package defaultpackage;

public class CacheKey2 {

    public int pageIndex;
    public long timestamp;

    public CacheKey2(int pageIndex, long timestamp) {
        this.pageIndex = pageIndex;
        this.timestamp = timestamp;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (CacheKey2.class != obj.getClass()) return false;
        CacheKey2 other = (CacheKey2) obj;
        if (other.pageIndex != pageIndex) return false;
        if (other.timestamp != timestamp) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash is built in a long so the timestamp's full 64 bits take part before the cast
        // keeps the low 32 bits; page 2 and timestamp 5 give 31*1+2=33, then 31*33+5=1028.
        long result = 1L;
        result = prime * result + pageIndex;
        result = prime * result + timestamp;
        return (int) result;
    }
}
