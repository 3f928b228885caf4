package com.components;

import android.content.Context;
import android.content.Intent;

/** The privacy policy screen; startActivity opens it. */
public class UserPrivacyActivity extends SecurityPrivacyActivity {
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UserPrivacyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
