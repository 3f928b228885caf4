/*
 * Carries one set of plain values: a CoinLayoutParams reference, six ints and two booleans, each
 * exposed both as a public field and through a matching getter and setter pair. Nothing is
 * computed or checked, so a value read back is exactly the last one written. Fields that were
 * never set stay at the Java defaults of null, 0 or false.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class IdiomGetResponse extends BaseEntity {

    public CoinLayoutParams coinLayoutParam;
    public int currentCoin;
    public boolean displayVideo;
    public int multiple;
    public int obtainCoin;
    public int rewardCoin;
    /**
     * No check relates taskCurrentCount to taskMaxCount, so a count of 7 with a maximum of 5 is
     * stored unchanged.
     */
    public int taskCurrentCount;
    public int taskMaxCount;
    public boolean watchVideo;

    /**
     * Returns the stored reference itself, so changes made through it show up in this object.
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

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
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

    public boolean isWatchVideo() {
        return watchVideo;
    }

    public void setWatchVideo(boolean watchVideo) {
        this.watchVideo = watchVideo;
    }

}
