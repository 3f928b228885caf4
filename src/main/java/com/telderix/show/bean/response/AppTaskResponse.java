/*
 * Holds two integer coin counts, an obtained amount and a current amount, as public fields with
 * plain getters and setters; both read as zero until set.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class AppTaskResponse extends BaseEntity {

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
