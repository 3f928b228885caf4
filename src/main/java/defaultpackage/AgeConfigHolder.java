/*
 * Turns a JSON config object into an AgeInfo item of switches, counts and a function list. The
 * holder's parseFields hands the JSON to AgeInfo.fromJson, which creates a fresh AgeInfo and runs
 * its parseFields. That method first calls the base item's parseFields, then reads each key with
 * optInt or optString, so a missing key falls back to a default. Most switches arrive as integers
 * and count as on only when they are exactly 1.
 */
package defaultpackage;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class AgeConfigHolder extends BaseConfig<AgeConfigHolder.AgeInfo> {



    @Override
    public AgeInfo parseFields(@NonNull JSONObject result) {
        // Each call builds a new AgeInfo, so items parsed earlier are left unchanged.
        return AgeConfigHolder.AgeInfo.fromJson(result);
    }

    public static class AgeInfo extends BaseConfig.ConfigItem {
        /**
         * These initial values hold only until parseFields runs, because it overwrites every field
         * below. For checkSwitch and unlockFunEffect its defaults (1 and 3) differ from the
         * initial 0.
         */
        public int ageGuideSex = 0;
        public int kidGuideSex = 0;
        public String lockFunctions;
        public boolean rateGuideOn;
        public boolean permissionReadPhone;
        public boolean privacyDialogSwitch;
        public boolean ksTabOpen;
        public boolean baiduTabOpen;
        public int checkSwitch;
        public int rateAfterCount = 2;
        public int unlockFunEffect;
        /**
         * Kept as a raw integer; isCuftonEnabled treats only 1 as on, so a value of 2 reads as
         * off.
         */
        public int cufton;
        public boolean resultRetainSwitch = true;
        public boolean stopService;
        public boolean keepAlive;
        public boolean strictMode = true;
        public boolean mainChannel;
        public int maxAdTimes = 3;
        public boolean timeLimited;
        public boolean sourceLimited;
        public boolean limitEnabled;
        public boolean newFunAllowed = true;

        /**
         * Creates an empty item and fills it from the JSON; the argument must not be null.
         */
        public static AgeInfo fromJson(@NonNull JSONObject result) {
            AgeInfo ageInfo = new AgeInfo();
            ageInfo.parseFields(result);
            return ageInfo;
        }

        public boolean isStrictMode() {
            return strictMode;
        }

        public boolean isMainChannel() {
            return mainChannel;
        }

        public boolean isPrivacyDialogEnabled() {
            return privacyDialogSwitch;
        }

        public boolean isImeiPermissionEnabled() {
            return permissionReadPhone;
        }

        public boolean isRetainEnabled() {
            return resultRetainSwitch;
        }

        public int getMaxAdTimes() {
            return maxAdTimes;
        }

        /**
         * Reads the flag parsed from the limit_config key.
         */
        public boolean isEnabled() {
            return limitEnabled;
        }

        public boolean isTimeLimited() {
            return timeLimited;
        }

        public boolean isSourceLimited() {
            return sourceLimited;
        }

        public boolean isSourceLimitEnabled() {
            return sourceLimited;
        }

        public boolean isRateGuideEnabled() {
            return rateGuideOn;
        }

        /**
         * Same value as getRateAfterCount, read from rate_after_count with a default of 2.
         */
        public int getFunctionCountThreshold() {
            return rateAfterCount;
        }

        /**
         * Returns ageGuideSex, the same value as getAgeGuideSex; getRejuvenationValue likewise
         * returns kidGuideSex.
         */
        public int getAgeingValue() {
            return ageGuideSex;
        }

        public int getRejuvenationValue() {
            return kidGuideSex;
        }

        public boolean isAllowed() {
            return newFunAllowed;
        }

        public String getFunctionNames() {
            return lockFunctions;
        }

        public boolean isStopService() {
            return stopService;
        }

        public boolean isKeepAlive() {
            return keepAlive;
        }

        public boolean isCuftonEnabled(){
            return cufton == 1;
        }



        public int getAgeGuideSex() {
            return ageGuideSex;
        }

        public boolean isKsTabOpen() {
            return ksTabOpen;
        }

        /**
         * The base item parses first, so its fields are set before the ones here. Each optInt
         * default below is what a missing or non-numeric value becomes.
         */
        @Override
        public void parseFields(@NonNull JSONObject result) {
            super.parseFields(result);

            ageGuideSex = result.optInt("age_guide_sex", 0);
            kidGuideSex = result.optInt("kid_guide_sex", 0);
            // With no default given, a missing key yields an empty string rather than null.
            lockFunctions = result.optString("lock_functions");
            // Defaults to 1, so isCheckSwitchOn is true when the key is absent.
            checkSwitch = result.optInt("check_switch",1);
            result.optString("fun_guide1","");
            result.optString("fun_guide2","");
            result.optString("fun_guide3","");
            cufton = result.optInt("cufton",0);
            // Only 1 turns the rate guide on: a rateguide_on value of 1 gives true, while 0, 2 or
            // a missing key give false.
            int rateOn = result.optInt("rateguide_on", 0);
            rateGuideOn = rateOn == 1;
            rateAfterCount = result.optInt("rate_after_count", 2);
            result.optInt("fun_guide_count", 2);
            unlockFunEffect = result.optInt("unlock_fun_effect", 3);
            result.optInt("wallpaper_switch",1);
            int retainSwitch = result.optInt("result_retain_switch", 1);
            resultRetainSwitch = (retainSwitch == 1);
            result.optInt("wallpaper_switch_huawei",1);
            result.optInt("wallpaper_switch_oppo",0);
            result.optInt("wallpaper_switch_vivo",1);
            result.optInt("wallpaper_switch_mi",1);
            // result_retain_switch, privacy_dialog_switch, strict_mode and new_fun default to 1,
            // so they stay on when absent. The other integer flags turned into booleans here
            // default to 0 and stay off.
            permissionReadPhone = result.optInt("permission_read_phone", 0) == 1;
            privacyDialogSwitch = result.optInt("privacy_dialog_switch", 1) == 1;
            ksTabOpen = result.optInt("ks_tab_open", 0) == 1;
            baiduTabOpen = result.optInt("baidu_tab_open", 0) == 1;
            stopService = result.optInt("stop_service", 0) == 1;
            keepAlive = result.optInt("keep_alive", 0) == 1;
            strictMode = result.optInt("strict_mode", 1) == 1;
            mainChannel = result.optInt("main_channel", 0) == 1;
            // Kept as a plain count, 3 when absent.
            maxAdTimes = result.optInt("max_ad_times", 3);
            timeLimited = result.optInt("time_limit", 0) == 1;
            sourceLimited = result.optInt("source_limit", 0) == 1;
            limitEnabled = result.optInt("limit_config", 0) == 1;
            newFunAllowed = result.optInt("new_fun", 1) == 1;
            result.optInt("click_num", 2);
            result.optInt("click_gap", 300);
            result.optInt("inclick_num", 5);
        }

        public int getKidGuideSex() {
            return kidGuideSex;
        }

        public String getLockFunctions() {
            return lockFunctions;
        }

        public boolean isPermissionReadPhone() {
            return permissionReadPhone;
        }

        public int getRateAfterCount() {
            return rateAfterCount;
        }

        public int getUnlockFunEffect() {
            return unlockFunEffect;
        }

        public boolean isRateGuideOn() {
            return rateGuideOn;
        }

        public boolean isPrivacyDialogSwitch() {
            return privacyDialogSwitch;
        }

        /**
         * True only for exactly 1; a missing key parses to 1, so this returns true by default.
         */
        public boolean isCheckSwitchOn() {
            return checkSwitch==1;
        }

        public boolean isBaiduTabOpen(){
            return baiduTabOpen;
        }

        public boolean isResultRetainSwitch() {
            return resultRetainSwitch;
        }
    }
}
