/*
 * Carries a user's sign-in state: how many sign-ins are counted against a maximum, when signing
 * started and when the next one is due, a list of SignCoinsInfoBean entries, and the coin totals
 * with their layout parameters. Fields are public, and each getter or setter reads or writes its
 * field directly without checks.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import java.util.List;

/**
 * 用户签到信息
 */
public class UserSignResponse extends BaseEntity {

    public String appname;

    public CoinLayoutParams coinLayoutParam;

    public int currentCoin;

    /**
     * No code here keeps signCount within maxCount; any pair of ints is stored as given.
     */
    public int maxCount;

    /**
     * Dates are held as strings, as is signStartDate, and are never parsed here, so their format
     * depends on whoever sets them.
     */
    public String nextSignDate;

    public int obtainCoin;

    /**
     * Null until set; the setter keeps the caller's list reference rather than copying it.
     */
    public List<SignCoinsInfoBean> signCoinsInfo;

    public int signCount;

    public String signStartDate;

    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getNextSignDate() {
        return nextSignDate;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public List<SignCoinsInfoBean> getSignCoinsInfo() {
        return signCoinsInfo;
    }

    public int getSignCount() {
        return signCount;
    }

    public String getSignStartDate() {
        return signStartDate;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setNextSignDate(String nextSignDate) {
        this.nextSignDate = nextSignDate;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public void setSignCoinsInfo(List<SignCoinsInfoBean> signCoinsInfo) {
        this.signCoinsInfo = signCoinsInfo;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setSignStartDate(String signStartDate) {
        this.signStartDate = signStartDate;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
