/*
 * Mutable pair that holds two zzfl values in the public fields first and second.
 */
package defaultpackage;

import com.google.android.gms.internal.clearcut.zzfl;

public final class KeyValueHolder<K, V> {
    public zzfl first;
    public zzfl second;
}
