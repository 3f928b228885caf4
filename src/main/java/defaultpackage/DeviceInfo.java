package defaultpackage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class DeviceInfo {

    public static final String wifiType = StringDecoder.decode("");

    public static final String unknownNetworkType;


    public static String appVersion;

    public static int appVersionCode = -2;
    public static String networkOperator = "";
    public static boolean operatorInitialized = false;

    public static String deviceModel = "";

    static {
        // The results of these decodes are not kept
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        unknownNetworkType = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }


    public static String getNetworkOperator(Context context) {
        if (!operatorInitialized) {
            loadNetworkOperator(context);
        }

        return networkOperator;
    }

    public static String getAppVersion(Context context) {
        if (null == appVersion) {
            loadAppVersion(context);
        }
        return appVersion;
    }

    public static String getStorageSizeMb(Context context) {
        String flashSize = "";
        try {
            StatFs flashStat = new StatFs(Environment.getDataDirectory().getPath());
            long flashSize_byte = ((long) flashStat.getBlockCount() * (long) flashStat.getBlockSize());

            long size = flashSize_byte / 1024;
            size = size / 1024;

            flashSize = (size) + "";
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return flashSize;
    }

    public static int getScreenLayoutType(Context context) {
        int screenLayoutMask = Configuration.SCREENLAYOUT_SIZE_MASK & context.getResources().getConfiguration().screenLayout;
        return screenLayoutMask >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
    }

    public static void loadNetworkOperator(Context context) {
        if (null == context) {
            operatorInitialized = true;
            return;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        if (null == telephonyManager) {
            operatorInitialized = true;
            return;
        }

        networkOperator = telephonyManager.getNetworkOperator();
        if (TextUtils.isEmpty(networkOperator)) {
            networkOperator = "";
        }
        operatorInitialized = true;
    }


    public static String getCountryCode(Context context) {
        String countryCode = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null) {

                countryCode = telephonyManager.getSimCountryIso().toUpperCase();
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(countryCode)) {
            countryCode = Locale.getDefault().getCountry().toString().toUpperCase();
        }

        return countryCode;
    }

    public static String getNetworkType(Context context) {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            if (connectivityManager == null) {
                return unknownNetworkType;
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()
                    || activeNetworkInfo.getState() != NetworkInfo.State.CONNECTED) {
                    return unknownNetworkType;
                } else {
                    switch (activeNetworkInfo.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:
                            switch (activeNetworkInfo.getSubtype()) {
                                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                                    return unknownNetworkType;
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    return StringDecoder.decode("");
                                case TelephonyManager.NETWORK_TYPE_GSM:
                                    return StringDecoder.decode("");
                                default:
                                    return unknownNetworkType;
                            }
                        case ConnectivityManager.TYPE_WIFI:
                            return wifiType;
                        case ConnectivityManager.TYPE_MOBILE_MMS:
                        case ConnectivityManager.TYPE_MOBILE_SUPL:
                        case ConnectivityManager.TYPE_MOBILE_DUN:
                        case ConnectivityManager.TYPE_MOBILE_HIPRI:
                        case ConnectivityManager.TYPE_WIMAX:
                            return unknownNetworkType;
                        default:
                            return unknownNetworkType;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return unknownNetworkType;
        }

    }

    public static String getLocale(Context context) {

        String locale = "";


        Locale l = Locale.getDefault();

        locale = String.format(StringDecoder.decode(""), l.getLanguage().toLowerCase(), l.getCountry().toLowerCase());

        return locale;

    }

    public static void loadAppVersion(Context context) {
        if (null == context) {
            appVersion = StringDecoder.decode("");
            return;
        }

        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pinfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            appVersion = StringDecoder.decode("");
        }
    }

    public static String getPackageName(Context context) {
        return context.getApplicationInfo().packageName;
    }

    public static String getScreenResolution(Context context) {
        String sRet = "";
        if (null == context) {
            return sRet;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));

        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();

        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(width));
        sb.append(StringDecoder.decode(""));
        sb.append(String.valueOf(height));
        sRet = sb.toString();

        return sRet;
    }

    public static String getSystemProperty(Context context) {
        String sRet = "";
        sRet = System.getProperty(StringDecoder.decode(""));
        return sRet;
    }

    public static int getAppVersionCode(Context context) {
        if (appVersionCode < 0) {
            loadAppVersionCode(context);
        }
        return appVersionCode;
    }

    public static void loadAppVersionCode(Context context) {
        if (null == context) {
            appVersionCode = 0;
            return;
        }

        PackageInfo pinfo = null;
        int code = 0;
        try {
            pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            code = pinfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            code = 0;
        }
        appVersionCode = code;

    }


    public static long getTotalMemoryMb() {
        String filePath = StringDecoder.decode("");

        BufferedReader jReader = null;
        int totalMemory = 0;

        try {
            jReader = new BufferedReader(new FileReader(filePath), 8192);

            String[] data = jReader.readLine().split(StringDecoder.decode(""));

            totalMemory = Integer.valueOf(data[1]).intValue();

            jReader.close();

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (jReader != null) {
                    jReader.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        return (totalMemory / 1024);
    }

    public static int getCpuCount() {
        int processors = Runtime.getRuntime().availableProcessors();

        return processors;

    }

    // Looks up a static (String, String) method by reflection and calls it with the given key and an empty default
    public static String decodeString(String str) {
        String ret = "";

        try {
            Class<?> cl = Class.forName(StringDecoder.decode(""));
            Method method;

            method = cl.getDeclaredMethod(StringDecoder.decode(""), String.class, String.class);
            ret = (String) method.invoke(null, str, "");
        }
        catch (SecurityException se) {
            se.printStackTrace();
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String getDeviceModel() {
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = decodeString(StringDecoder.decode(""));

            if (TextUtils.isEmpty(deviceModel)) {
                deviceModel = Build.MODEL;
            }
        }

        return deviceModel;
    }

    /** Memory budgets for this device, worked out by Glide's MemorySizeCalculator. */
    public com.bumptech.glide.load.engine.cache.MemorySizeCalculator calculator;

    public DeviceInfo() {
    }

    public DeviceInfo(com.bumptech.glide.load.engine.cache.MemorySizeCalculator calculator) {
        this.calculator = calculator;
    }

    public int getCacheSize() {
        return calculator.getBitmapPoolSize();
    }

    public int getRateLimit() {
        return calculator.getArrayPoolSizeInBytes();
    }

    public int getThreadCount() {
        return calculator.getMemoryCacheSize();
    }

    public static class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DeviceInfo build() {
            return new DeviceInfo(new com.bumptech.glide.load.engine.cache.MemorySizeCalculator.Builder(context).build());
        }
    }
}
