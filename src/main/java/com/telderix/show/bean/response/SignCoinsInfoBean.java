/*
 * Holds a coin int, a days int and a rewardDouble flag behind plain accessors. The flag is only
 * stored, so any doubling of coin is left to whoever reads it.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class SignCoinsInfoBean extends BaseEntity {

    public int coin;
    public int days;
    public boolean rewardDouble;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public boolean isRewardDouble() {
        return rewardDouble;
    }

    public void setRewardDouble(boolean rewardDouble) {
        this.rewardDouble = rewardDouble;
    }
}
