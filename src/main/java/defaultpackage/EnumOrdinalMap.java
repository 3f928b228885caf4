package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzmm;

public final class EnumOrdinalMap {
    public static final int[] ordinalMap = new int[zzmm.zzd.values$50KLMJ33DTMIUPRFDTJMOP9FE1P6UT3FC9QMCBQ7CLN6ASJ1EHIM8JB5EDPM2PR59HKN8P949LIN8Q3FCHA6UIBEEPNMMP9R0().length];

    static {
        try {
            ordinalMap[zzmm.zzd.zzalc - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[zzmm.zzd.zzald - 1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinalMap[zzmm.zzd.zzalb - 1] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinalMap[zzmm.zzd.zzale - 1] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinalMap[zzmm.zzd.zzalf - 1] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ordinalMap[zzmm.zzd.zzakz - 1] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ordinalMap[zzmm.zzd.zzala - 1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
