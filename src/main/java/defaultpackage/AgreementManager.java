package defaultpackage;

import android.content.Context;

public class AgreementManager {

    private static final String PREFS = "agreement";
    private static final String KEY_AGREED = "privacy_agreed";

    public static boolean isAgreed() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(KEY_AGREED, false);
    }

    public static void onAgreementConfirmed() {
        AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_AGREED, true).apply();
    }
}
