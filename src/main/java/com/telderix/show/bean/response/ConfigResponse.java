/*
 * Bundles one configuration response: a uuid, a check value, a float percentage and several nested
 * setting groups, each of which except UserLevelConfig carries a cfgName and cfgId beside its own
 * payload. TargetStepCfgBean and StepRewardCfgBean each hold a list of rows keyed by step count,
 * StepScaleCfgBean holds a bare integer list, and a separate list of UserLevelConfig rows gives
 * per-level coin bounds and day counts. Every field is public behind a plain getter and setter, so
 * nothing is validated or copied on the way in or out, and any group left unset reads as null.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import java.util.List;

public class ConfigResponse extends BaseEntity {

    public String uuid;
    public String checkValue;
    public NewUserRewardCfgBean newUserRewardCfg;
    public TargetStepCfgBean targetStepCfg;
    public AppUpdateCfgBean appUpdateCfg;
    /**
     * A plain float with no range check here; it reads as 0.0 when never set, and its scale comes
     * only from whatever value was stored.
     */
    public float idiomDisplayAdPercent;
    public StepRewardCfgBean stepRewardCfg;
    /**
     * Null until set; each entry describes one userLevel with its own coin range and day counts,
     * and this class neither sorts nor removes duplicate entries.
     */
    public List<UserLevelConfig> userLevelConfigVOList;
    public StepScaleCfgBean stepScaleCfg;
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCheckValue() {
        return checkValue;
    }

    public void setCheckValue(String checkValue) {
        this.checkValue = checkValue;
    }

    public NewUserRewardCfgBean getNewUserRewardCfg() {
        return newUserRewardCfg;
    }

    public void setNewUserRewardCfg(NewUserRewardCfgBean newUserRewardCfg) {
        this.newUserRewardCfg = newUserRewardCfg;
    }

    public TargetStepCfgBean getTargetStepCfg() {
        return targetStepCfg;
    }

    public void setTargetStepCfg(TargetStepCfgBean targetStepCfg) {
        this.targetStepCfg = targetStepCfg;
    }

    public AppUpdateCfgBean getAppUpdateCfg() {
        return appUpdateCfg;
    }

    public void setAppUpdateCfg(AppUpdateCfgBean appUpdateCfg) {
        this.appUpdateCfg = appUpdateCfg;
    }

    public float getIdiomDisplayAdPercent() {
        return idiomDisplayAdPercent;
    }

    public void setIdiomDisplayAdPercent(float idiomDisplayAdPercent) {
        this.idiomDisplayAdPercent = idiomDisplayAdPercent;
    }

    public StepRewardCfgBean getStepRewardCfg() {
        return stepRewardCfg;
    }

    public void setStepRewardCfg(StepRewardCfgBean stepRewardCfg) {
        this.stepRewardCfg = stepRewardCfg;
    }

    public List<UserLevelConfig> getUserLevelConfigVOList() {
        return userLevelConfigVOList;
    }

    public void setUserLevelConfigVOList(List<UserLevelConfig> userLevelConfigVOList) {
        this.userLevelConfigVOList = userLevelConfigVOList;
    }

    public StepScaleCfgBean getStepScaleCfg() {
        return stepScaleCfg;
    }

    public void setStepScaleCfg(StepScaleCfgBean stepScaleCfg) {
        this.stepScaleCfg = stepScaleCfg;
    }

    /**
     * A single reward setting holding one coin amount with the common cfgName and cfgId; unlike
     * the step groups it has no list.
     */
    public static class NewUserRewardCfgBean {

        public String cfgName;
        public int coin;
        public int cfgId;

        public String getCfgName() {
            return cfgName;
        }

        public void setCfgName(String cfgName) {
            this.cfgName = cfgName;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getCfgId() {
            return cfgId;
        }

        public void setCfgId(int cfgId) {
            this.cfgId = cfgId;
        }
    }

    /**
     * Wraps a list of CfgListBeanX rows in whatever order they were set; nothing here sorts them
     * by stepNum or removes duplicates.
     */
    public static class TargetStepCfgBean {

        public String cfgName;
        public int cfgId;
        public List<CfgListBeanX> cfgList;

        public String getCfgName() {
            return cfgName;
        }

        public void setCfgName(String cfgName) {
            this.cfgName = cfgName;
        }

        public int getCfgId() {
            return cfgId;
        }

        public void setCfgId(int cfgId) {
            this.cfgId = cfgId;
        }

        public List<CfgListBeanX> getCfgList() {
            return cfgList;
        }

        public void setCfgList(List<CfgListBeanX> cfgList) {
            this.cfgList = cfgList;
        }

        /**
         * Declares only a three-argument constructor, so Java generates no no-argument constructor
         * and building one in code always needs stepNum, charge and maxCoin.
         */
        public static class CfgListBeanX {

            public int charge;
            public int stepNum;
            public int maxCoin;

            /**
             * Parameter order is stepNum, charge, maxCoin, which differs from the field
             * declaration order charge, stepNum, maxCoin; for example new CfgListBeanX(5000, 20,
             * 100) sets stepNum to 5000, charge to 20 and maxCoin to 100.
             */
            public CfgListBeanX(int stepNum, int charge, int maxCoin) {
                this.stepNum = stepNum;
                this.charge = charge;
                this.maxCoin = maxCoin;
            }

            public int getCharge() {
                return charge;
            }

            public void setCharge(int charge) {
                this.charge = charge;
            }

            public int getStepNum() {
                return stepNum;
            }

            public void setStepNum(int stepNum) {
                this.stepNum = stepNum;
            }

            public int getMaxCoin() {
                return maxCoin;
            }

            public void setMaxCoin(int maxCoin) {
                this.maxCoin = maxCoin;
            }
        }
    }

    /**
     * Keeps each version both as a string and as an int code; the two are stored independently, so
     * this class keeps no link between a version name and its code, and missing codes read as 0
     * while missing strings read as null.
     */
    public static class AppUpdateCfgBean {

        public int cfgId;
        public String newestVersion;
        public String newestVersionDesc;
        public String newestVersionUrl;
        public String minVersion;
        public String cfgName;
        /**
         * Defaults to false, so an absent value behaves the same as an explicit false.
         */
        public boolean forceUpdate;
        public int newestVersionCode;
        public int minVersionCode;

        public int getCfgId() {
            return cfgId;
        }

        public void setCfgId(int cfgId) {
            this.cfgId = cfgId;
        }

        public String getNewestVersion() {
            return newestVersion;
        }

        public void setNewestVersion(String newestVersion) {
            this.newestVersion = newestVersion;
        }

        public String getNewestVersionDesc() {
            return newestVersionDesc;
        }

        public void setNewestVersionDesc(String newestVersionDesc) {
            this.newestVersionDesc = newestVersionDesc;
        }

        public String getNewestVersionUrl() {
            return newestVersionUrl;
        }

        public void setNewestVersionUrl(String newestVersionUrl) {
            this.newestVersionUrl = newestVersionUrl;
        }

        public String getMinVersion() {
            return minVersion;
        }

        public void setMinVersion(String minVersion) {
            this.minVersion = minVersion;
        }

        public String getCfgName() {
            return cfgName;
        }

        public void setCfgName(String cfgName) {
            this.cfgName = cfgName;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public int getNewestVersionCode() {
            return newestVersionCode;
        }

        public void setNewestVersionCode(int newestVersionCode) {
            this.newestVersionCode = newestVersionCode;
        }

        public int getMinVersionCode() {
            return minVersionCode;
        }

        public void setMinVersionCode(int minVersionCode) {
            this.minVersionCode = minVersionCode;
        }
    }

    /**
     * Same shape as TargetStepCfgBean but its rows are CfgListBean, which carry a reward coin
     * amount instead of charge and maxCoin.
     */
    public static class StepRewardCfgBean {

        public String cfgName;
        public int cfgId;
        public List<CfgListBean> cfgList;

        public String getCfgName() {
            return cfgName;
        }

        public void setCfgName(String cfgName) {
            this.cfgName = cfgName;
        }

        public int getCfgId() {
            return cfgId;
        }

        public void setCfgId(int cfgId) {
            this.cfgId = cfgId;
        }

        public List<CfgListBean> getCfgList() {
            return cfgList;
        }

        public void setCfgList(List<CfgListBean> cfgList) {
            this.cfgList = cfgList;
        }

        /**
         * Like CfgListBeanX it has only an argument constructor, taking stepNum then rewardCoin,
         * the reverse of the field order; new CfgListBean(1000, 5) gives stepNum 1000 and
         * rewardCoin 5.
         */
        public static class CfgListBean {

            public int rewardCoin;
            public int stepNum;

            public CfgListBean(int stepNum, int rewardCoin) {
                this.stepNum = stepNum;
                this.rewardCoin = rewardCoin;
            }

            public int getRewardCoin() {
                return rewardCoin;
            }

            public void setRewardCoin(int rewardCoin) {
                this.rewardCoin = rewardCoin;
            }

            public int getStepNum() {
                return stepNum;
            }

            public void setStepNum(int stepNum) {
                this.stepNum = stepNum;
            }
        }
    }

    /**
     * Holds plain boxed Integer values rather than row objects, so an entry can be null and
     * unboxing a null entry into an int throws NullPointerException.
     */
    public static class StepScaleCfgBean {

        public String cfgName;
        public int cfgId;
        public List<Integer> cfgList;

        public String getCfgName() {
            return cfgName;
        }

        public void setCfgName(String cfgName) {
            this.cfgName = cfgName;
        }

        public int getCfgId() {
            return cfgId;
        }

        public void setCfgId(int cfgId) {
            this.cfgId = cfgId;
        }

        public List<Integer> getCfgList() {
            return cfgList;
        }

        public void setCfgList(List<Integer> cfgList) {
            this.cfgList = cfgList;
        }
    }

    /**
     * One row of the level table: a userLevel number, an allCoinMin and allCoinMax pair and three
     * day counts; min and max are independent ints and this class enforces no ordering between
     * them.
     */
    public static class UserLevelConfig {

        public int userLevel;
        public int allCoinMax;
        public int allCoinMin;
        public int installDay;
        public int cashLimitDay;
        public int coinLimitDay;

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public int getAllCoinMax() {
            return allCoinMax;
        }

        public void setAllCoinMax(int allCoinMax) {
            this.allCoinMax = allCoinMax;
        }

        public int getAllCoinMin() {
            return allCoinMin;
        }

        public void setAllCoinMin(int allCoinMin) {
            this.allCoinMin = allCoinMin;
        }

        public int getInstallDay() {
            return installDay;
        }

        public void setInstallDay(int installDay) {
            this.installDay = installDay;
        }

        public int getCashLimitDay() {
            return cashLimitDay;
        }

        public void setCashLimitDay(int cashLimitDay) {
            this.cashLimitDay = cashLimitDay;
        }

        public int getCoinLimitDay() {
            return coinLimitDay;
        }

        public void setCoinLimitDay(int coinLimitDay) {
            this.coinLimitDay = coinLimitDay;
        }
    }
}
