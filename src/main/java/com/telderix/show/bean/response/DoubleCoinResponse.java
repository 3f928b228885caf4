/*
 * Carries the same two ints as AppTaskResponse, an obtained coin amount and a current coin amount,
 * as public fields with plain accessors, each zero when unset.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class DoubleCoinResponse extends BaseEntity {

    public int obtainCoin;
    public int currentCoin;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }
}
