/*
 * Combines a current bubble id, a step count, coin amounts and a give-step count with a
 * CoinLayoutParams object and a list of BubbleInfoBean entries. The nested object and the list are
 * held by reference and stay null when absent, while the ints default to zero.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import java.util.List;

public class GetBubbleResponse extends BaseEntity {

    /**
     * A plain int, so a value of 0 cannot be told apart from one that was never set.
     */
    public int currentBubbleId;
    public int currentStepNum;
    public int obtainCoin;
    public int currentCoinNum;
    public CoinLayoutParams coinLayoutParam;
    /**
     * Returned by getBubbleInfos without copying, so edits a caller makes through that list change
     * this response.
     */
    public List<BubbleInfoBean> bubbleInfos;
    public int giveStepNum;

    public int getCurrentBubbleId() {
        return currentBubbleId;
    }

    public void setCurrentBubbleId(int currentBubbleId) {
        this.currentBubbleId = currentBubbleId;
    }

    public int getCurrentStepNum() {
        return currentStepNum;
    }

    public void setCurrentStepNum(int currentStepNum) {
        this.currentStepNum = currentStepNum;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }

    public void setCurrentCoinNum(int currentCoinNum) {
        this.currentCoinNum = currentCoinNum;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public int getGiveStepNum() {
        return giveStepNum;
    }

    public void setGiveStepNum(int giveStepNum) {
        this.giveStepNum = giveStepNum;
    }

    public List<BubbleInfoBean> getBubbleInfos() {
        return bubbleInfos;
    }

    public void setBubbleInfos(List<BubbleInfoBean> bubbleInfos) {
        this.bubbleInfos = bubbleInfos;
    }
}
