package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzcc;
import com.google.android.gms.internal.firebase_ml.zzkn;

/**
 * Switch tables for the JSON token enums.
 */
public final class TokenTypeMap {
    public static final int[] $SwitchMap$com$google$android$gms$internal$firebase_ml$zzkn = new int[zzkn.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$firebase_ml$zzcc;

    static {
        try {
            $SwitchMap$com$google$android$gms$internal$firebase_ml$zzkn[zzkn.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$firebase_ml$zzkn[zzkn.END_ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$firebase_ml$zzkn[zzkn.BEGIN_OBJECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$firebase_ml$zzkn[zzkn.END_OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$firebase_ml$zzkn[zzkn.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$firebase_ml$zzkn[zzkn.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$firebase_ml$zzkn[zzkn.STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$firebase_ml$zzkn[zzkn.NUMBER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$firebase_ml$zzkn[zzkn.NAME.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$gms$internal$firebase_ml$zzcc = new int[zzcc.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$firebase_ml$zzcc[zzcc.START_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$firebase_ml$zzcc[zzcc.START_OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
