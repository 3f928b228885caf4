/*
 * Carries a current coin count, an obtained coin amount and a CoinLayoutParams object, the same
 * three fields GetBubbleResponse also has, without that class's bubble and step data; the layout
 * object stays null unless set.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class GetStepRewardResponse extends BaseEntity {

    public int currentCoinNum;
    public int obtainCoin;
    public CoinLayoutParams coinLayoutParam;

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

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }
}
