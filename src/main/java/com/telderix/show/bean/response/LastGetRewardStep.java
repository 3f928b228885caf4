/*
 * Stores a CoinLayoutParams reference and three ints with plain accessors. The coin total here is
 * named currentCoinNum, unlike the currentCoin field of several sibling responses, so code that
 * reads these types by field name has to match each spelling.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class LastGetRewardStep extends BaseEntity {

    public CoinLayoutParams coinLayoutParam;
    public int currentCoinNum;
    /**
     * Stored as given; nothing links it to the coin fields.
     */
    public int currentStepNum;
    public int obtainCoin;

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }

    public void setCurrentCoinNum(int currentCoinNum) {
        this.currentCoinNum = currentCoinNum;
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
}
