/*
 * Pairs a reward coin value with a step count, set together through the only constructor.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class StepRewardInfo extends BaseEntity {
    public int rewardCoin;
    public int stepNum;

    /**
     * Both arguments are ints in the order rewardCoin, stepNum, so new StepRewardInfo(50, 1000)
     * gives rewardCoin 50 and stepNum 1000; swapping them still compiles.
     */
    public StepRewardInfo(int rewardCoin, int stepNum) {
        this.rewardCoin = rewardCoin;
        this.stepNum = stepNum;
    }

    public int getRewardCoin() {
        return rewardCoin;
    }

    public void setRewardCoin(int rewardCoin) {
        this.rewardCoin = rewardCoin;
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }
}
