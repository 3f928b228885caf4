package defaultpackage;

import android.support.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzgu;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper for barcode format mapping.
 */
public class BarcodeFormatMapper {

    // Maps Barcode format ints to zzgu format values.
    public static final Map<Integer, zzgu.zzu.zza> formatMap = new HashMap<>();
    public final Barcode barcode;

    static {
        formatMap.put(-1, zzgu.zzu.zza.FORMAT_UNKNOWN);
        formatMap.put(Barcode.CODE_128, zzgu.zzu.zza.FORMAT_CODE_128);
        formatMap.put(Barcode.CODE_39, zzgu.zzu.zza.FORMAT_CODE_39);
        formatMap.put(Barcode.CODE_93, zzgu.zzu.zza.FORMAT_CODE_93);
        formatMap.put(Barcode.CODABAR, zzgu.zzu.zza.FORMAT_CODABAR);
        formatMap.put(Barcode.DATA_MATRIX, zzgu.zzu.zza.FORMAT_DATA_MATRIX);
        formatMap.put(Barcode.EAN_13, zzgu.zzu.zza.FORMAT_EAN_13);
        formatMap.put(Barcode.EAN_8, zzgu.zzu.zza.FORMAT_EAN_8);
        formatMap.put(Barcode.ITF, zzgu.zzu.zza.FORMAT_ITF);
        formatMap.put(Barcode.QR_CODE, zzgu.zzu.zza.FORMAT_QR_CODE);
        formatMap.put(Barcode.UPC_A, zzgu.zzu.zza.FORMAT_UPC_A);
        formatMap.put(Barcode.UPC_E, zzgu.zzu.zza.FORMAT_UPC_E);
        formatMap.put(Barcode.PDF417, zzgu.zzu.zza.FORMAT_PDF417);
        formatMap.put(Barcode.AZTEC, zzgu.zzu.zza.FORMAT_AZTEC);
    }

    public static final Map<Integer, zzgu.zzu.zzb> typeMap = new HashMap<>();

    static {
        typeMap.put(0, zzgu.zzu.zzb.TYPE_UNKNOWN);
        typeMap.put(Barcode.CONTACT_INFO, zzgu.zzu.zzb.TYPE_CONTACT_INFO);
        typeMap.put(Barcode.EMAIL, zzgu.zzu.zzb.TYPE_EMAIL);
        typeMap.put(Barcode.ISBN, zzgu.zzu.zzb.TYPE_ISBN);
        typeMap.put(Barcode.PHONE, zzgu.zzu.zzb.TYPE_PHONE);
        typeMap.put(Barcode.PRODUCT, zzgu.zzu.zzb.TYPE_PRODUCT);
        typeMap.put(Barcode.SMS, zzgu.zzu.zzb.TYPE_SMS);
        typeMap.put(Barcode.TEXT, zzgu.zzu.zzb.TYPE_TEXT);
        typeMap.put(Barcode.URL, zzgu.zzu.zzb.TYPE_URL);
        typeMap.put(Barcode.WIFI, zzgu.zzu.zzb.TYPE_WIFI);
        typeMap.put(Barcode.GEO, zzgu.zzu.zzb.TYPE_GEO);
        typeMap.put(Barcode.CALENDAR_EVENT, zzgu.zzu.zzb.TYPE_CALENDAR_EVENT);
        typeMap.put(Barcode.DRIVER_LICENSE, zzgu.zzu.zzb.TYPE_DRIVER_LICENSE);
    }

    /**
     * Creates a new instance based on the specified {@link Barcode}. The barcode attributes
     * contained within it are used for the mapping to the internal barcode format and value_type.
     */
    public BarcodeFormatMapper(@NonNull Barcode barcode) {
        this.barcode = Preconditions.checkNotNull(barcode);
    }

    /**
     * Gets the proper zzgu format for the specified barcode.
     *
     * @return The format of the barcode.
     */
    public final zzgu.zzu.zza getFormat() {
        int raw = getRawFormat();
        zzgu.zzu.zza format = formatMap.get(raw);
        return (format != null) ? format : zzgu.zzu.zza.FORMAT_UNKNOWN;
    }

    /**
     * Gets the raw barcode format for this barcode. -1 is returned if the format is 0 or
     * above {@link Barcode#AZTEC}.
     *
     * @return raw barcode format.
     */
    public int getRawFormat() {
        int raw = barcode.format;
        return (raw > Barcode.AZTEC || raw == 0) ? -1 : raw;
    }

    /**
     * Gets the proper zzgu type for the specified barcode.
     *
     * @return The value_type of the barcode.
     */
    public final zzgu.zzu.zzb getType() {
        int raw = getValueFormat();
        zzgu.zzu.zzb type = typeMap.get(raw);
        return (type != null) ? type : zzgu.zzu.zzb.TYPE_UNKNOWN;
    }

    /**
     * Gets the raw barcode value format for this barcode which can be used to further identify
     * the extracted value.
     *
     * @return raw value format.
     */
    public int getValueFormat() {
        return barcode.valueFormat;
    }
}
