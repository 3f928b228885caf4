package defaultpackage;

import android.os.Build;
import android.text.TextUtils;

import com.zentetec.common.service.bean.BaseUploadBean;
import com.zentetec.sdk.UmengUtils;

public class DeviceInfo2 {
    public static String abTest;
    public static String appName;

    public static String imei;
    public static final String prefKey = StringDecoder.decode("");
    public static boolean umengDeviceIdEnabled;
    public static String versionName;

    public static long installDate;

    public static void setAppName(String appName) {
        DeviceInfo2.appName = appName;
    }

    public static void setInstallDate(long installDate) {
        DeviceInfo2.installDate = installDate;
        if (installDate != 0) {
            LocalStore.getInstance().putLong(StringDecoder.decode(""), installDate);
        }
    }

    public static long getInstallDate() {
        if (installDate == 0) {
            installDate = LocalStore.getInstance().getLong(StringDecoder.decode(""));
        }
        return installDate;
    }

    public static void setVersion(String version) {
        versionName = version;
    }

    public static void setUmengFlag(boolean enabled) {
    }

    public static void setImei(String imei) {
        DeviceInfo2.imei = imei;
        if (!TextUtils.isEmpty(imei)) {
            LocalStore.getInstance().putString(StringDecoder.decode(""), imei);
        }
    }

    public static void setAbTest(String abTest) {
        DeviceInfo2.abTest = abTest;
        LocalStore.getInstance().putString(StringDecoder.decode(""), abTest);
    }

    public static String getAppName() {
        return appName;
    }

    public static String getAbTest() {
        if (TextUtils.isEmpty(abTest)) {
            abTest = LocalStore.getInstance().getString(StringDecoder.decode(""));
        }
        return abTest;
    }

    public static void fillUploadBean(BaseUploadBean uploadBean) {
        uploadBean.version = versionName;
        uploadBean.appname = appName;
        uploadBean.imei = imei;
        long savedInstallDate = getInstallDate();
        uploadBean.installDate = savedInstallDate == -1 ? null : Long.valueOf(savedInstallDate);
        uploadBean.deviceVersion = Build.ID;
        uploadBean.phoneBrand = Build.BRAND;
        uploadBean.device_code = umengDeviceIdEnabled ? UmengUtils.getDeviceId() : UserIdProvider.getDeviceCode(AppContextHolder.getContext(), UmengUtils.getDeviceId());
        uploadBean.channel = AdManager.getInstance().getChannel();
        uploadBean.sys_version = String.valueOf(Build.VERSION.SDK_INT);
        uploadBean.ab = getAbTest();
        uploadBean.unionsite = AdManager.getInstance().getUnionSite();
        uploadBean.campaign_id = AdManager.getInstance().getCampaignId();
        uploadBean.oaid = AdManager.getInstance().getOaid();
        uploadBean.androidId = AdManager.getInstance().getAndroidId();
    }

    public static synchronized void appendImei(String imei) {
        synchronized (DeviceInfo2.class) {
            String imeisStr = LocalStore.getInstance().getString(prefKey);
            if (TextUtils.isEmpty(imeisStr)) {
                LocalStore.getInstance().putString(prefKey, imei);
            } else {
                LocalStore.getInstance().putString(prefKey, imeisStr + StringDecoder.decode("") + imei);
            }
        }
    }

    public static synchronized String[] getSavedImeis() {
        String imeis;
        synchronized (DeviceInfo2.class) {
            imeis = LocalStore.getInstance().getString(prefKey);
        }
        if (TextUtils.isEmpty(imeis)) {
            return null;
        }
        return imeis.split(StringDecoder.decode(""));
    }

    public static synchronized void removeSavedImei(String imei) {
        synchronized (DeviceInfo2.class) {
            LocalStore.getInstance().putString(prefKey, LocalStore.getInstance().getString(prefKey).replace(imei, ""));
        }
    }

    public static void enableUmengDeviceId() {
        LocalStore.getInstance().putBoolean(StringDecoder.decode(""), true);
    }

    public static boolean isUmengDeviceIdEnabled() {
        return LocalStore.getInstance().getBoolean(StringDecoder.decode(""), false);
    }
}
