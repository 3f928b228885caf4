/*
 * Wraps a single int, rewardCoinCount, with a getter and setter; it reads 0 until set.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class NewUserRewardStrategy extends BaseEntity {

    public int rewardCoinCount;

    public int getRewardCoinCount() {
        return rewardCoinCount;
    }

    public void setRewardCoinCount(int rewardCoinCount) {
        this.rewardCoinCount = rewardCoinCount;
    }
}
