/*
 * A lookup table consulted when switching over zzcg.zzg constants, filled once at class load.
 */
package defaultpackage;

import com.google.android.gms.internal.clearcut.zzcg;

// Maps the clearcut method constants to switch case indices.
public final class ClearcutMethodSwitchMap {
    /**
     * Sized to the number of values; each constant minus one is used as an index, so the constants
     * are treated as 1-based.
     */
    public static final int[] SWITCH_MAP = new int[zzcg.zzg.values$50KLMJ33DTMIUPRFDTJMOP9FE1P6UT3FC9QMCBQ7CLN6ASJ1EHIM8JB5EDPM2PR59HKN8P949LIN8Q3FCHA6UIBEEPNMMP9R0().length];

    static {
        // If a constant field is absent at runtime, NoSuchFieldError is swallowed and that slot
        // stays 0, so class initialization still succeeds.
        try {
            SWITCH_MAP[zzcg.zzg.zzkg - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[zzcg.zzg.zzkh - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[zzcg.zzg.zzkf - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[zzcg.zzg.zzki - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[zzcg.zzg.zzkj - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[zzcg.zzg.zzkd - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[zzcg.zzg.zzke - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
