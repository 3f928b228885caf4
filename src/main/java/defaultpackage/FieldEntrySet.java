/*
 * Presents the names in owner.classInfo.zzgy as a map entry set over owner.target, counting only
 * the names whose zzh lookup on the target is non-null. Iteration is handed to FieldEntryIterator,
 * while clear, isEmpty and size each walk every name in zzgy.
 */
package defaultpackage;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class FieldEntrySet extends AbstractSet<Map.Entry<String, Object>>
{
    public final FieldMap owner;
    
    public FieldEntrySet(final FieldMap owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void clear() {
        // Passes null through zzb for every name on owner.target; no name is removed from zzgy
        // itself.
        final Iterator<String> iterator = this.owner.classInfo.zzgy.iterator();
        while (iterator.hasNext()) {
            this.owner.classInfo.zzaj(iterator.next()).zzb(this.owner.target, null);
        }
    }
    
    @Override
    public final boolean isEmpty() {
        final Iterator<String> iterator = this.owner.classInfo.zzgy.iterator();
        while (iterator.hasNext()) {
            if (this.owner.classInfo.zzaj(iterator.next()).zzh(this.owner.target) != null) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final Iterator<Map.Entry<String, Object>> iterator() {
        return (Iterator<Map.Entry<String, Object>>)new FieldEntryIterator(this.owner);
    }
    
    @Override
    public final int size() {
        // Recounts on every call with no caching, so the cost grows with the number of names in
        // zzgy.
        int n = 0;
        final Iterator<String> iterator = this.owner.classInfo.zzgy.iterator();
        while (iterator.hasNext()) {
            if (this.owner.classInfo.zzaj(iterator.next()).zzh(this.owner.target) != null) {
                ++n;
            }
        }
        return n;
    }
}
