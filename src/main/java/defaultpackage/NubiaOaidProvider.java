package defaultpackage;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

public final class NubiaOaidProvider implements OaidProvider {

    @Override
    public boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

    @Override
    public OaidInfo getOaid(Context context) {
        Uri uri = Uri.parse("content://cn.nubia.identity/identity");
        try {
            Bundle bundle;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentProviderClient client = context.getContentResolver()
                        .acquireContentProviderClient(uri);
                if (client == null) {
                    return null;
                }

                bundle = client.call("getOAID", null, null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    client.close();
                } else {
                    client.release();
                }
            } else {
                ContentResolver resolver = context.getContentResolver();
                bundle = resolver.call(uri, "getOAID", null, null);
            }

            if (bundle == null) {
                return null;
            }

            int resultCode = bundle.getInt("code", -1);
            if (resultCode == 0) {
                OaidInfo oaidInfo = new OaidInfo();
                oaidInfo.oaid = bundle.getString("id");
                return oaidInfo;
            } else {
                String errMessage = bundle.getString("message");
                if (!TextUtils.isEmpty(errMessage)) {
                    Logger2.error(errMessage);
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
