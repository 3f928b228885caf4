/*
 * Holds coin and count values with a list of RewardsBean entries, each carrying count, id, reward
 * and withDraw. The nested type has the same four fields as IdiomTaskDetail.RewardListBean but is
 * a separate class. Unlike that class's list setter, setRewards keeps the list in the order it is
 * given.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import java.util.List;

public class TurntableGameCfgResponse extends BaseEntity {

    public int currentCoin;
    /**
     * Stored independently of taskMaxCount; no check keeps it at or below the maximum.
     */
    public int currentCount;
    public List<RewardsBean> rewards;
    public int taskMaxCount;

    public int getCurrentCoin() {
        return currentCoin;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public List<RewardsBean> getRewards() {
        return rewards;
    }

    public void setRewards(List<RewardsBean> rewards) {
        this.rewards = rewards;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    /**
     * Unlike the outer class, this does not extend BaseEntity; it is a plain nested holder.
     */
    public static class RewardsBean {

        public int count;
        public int id;
        public int reward;
        public boolean withDraw;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public boolean isWithDraw() {
            return withDraw;
        }

        public void setWithDraw(boolean withDraw) {
            this.withDraw = withDraw;
        }
    }
}
