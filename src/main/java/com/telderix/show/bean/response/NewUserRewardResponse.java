/*
 * Holds a CoinLayoutParams reference, a currentCoinNum total and an obtainCoin value behind plain
 * accessors, with no derived values and no checks. The two ints are independent, so nothing here
 * keeps one equal to or above the other.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class NewUserRewardResponse extends BaseEntity {

    public CoinLayoutParams coinLayoutParam;
    public int currentCoinNum;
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

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }
}
