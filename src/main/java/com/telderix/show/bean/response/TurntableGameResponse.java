/*
 * Stores one result as a CoinLayoutParams reference, six ints and two booleans behind pass-through
 * accessors. Its layout mirrors IdiomGetResponse, except that it has rewardType where that class
 * has multiple and watchAd where that class has watchVideo. Because of those differences, the two
 * cannot be swapped for each other by field name.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class TurntableGameResponse extends BaseEntity {

    public CoinLayoutParams coinLayoutParam;
    public int currentCoin;
    public boolean displayVideo;
    public int obtainCoin;
    public int rewardCoin;
    /**
     * An int with no constants defined in this class; if never set it reads 0.
     */
    public int rewardType;
    /**
     * Nothing ties it to taskMaxCount, so a count of 5 against a maximum of 3 is stored unchanged.
     */
    public int taskCurrentCount;
    public int taskMaxCount;
    public boolean watchAd;

    /**
     * Returns the stored reference itself, so edits made through it reach this object.
     */
    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public boolean isDisplayVideo() {
        return displayVideo;
    }

    public void setDisplayVideo(boolean displayVideo) {
        this.displayVideo = displayVideo;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public int getRewardCoin() {
        return rewardCoin;
    }

    public void setRewardCoin(int rewardCoin) {
        this.rewardCoin = rewardCoin;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getTaskCurrentCount() {
        return taskCurrentCount;
    }

    public void setTaskCurrentCount(int taskCurrentCount) {
        this.taskCurrentCount = taskCurrentCount;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    public boolean isWatchAd() {
        return watchAd;
    }

    public void setWatchAd(boolean watchAd) {
        this.watchAd = watchAd;
    }


}
