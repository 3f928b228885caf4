/*
 * Holds a current count, a maximum count and a list of RewardListBean entries. The setter for the
 * list sorts it by count before storing it; that is the only step here beyond plain storage.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IdiomTaskDetail extends BaseEntity {

    public int currentCount;
    public List<RewardListBean> rewardList;
    public int taskMaxCount;

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public List<RewardListBean> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<RewardListBean> rewardList) {
        // Keep rewards ordered by ascending count
        if (rewardList != null && rewardList.size() > 0) {
            // Collections.sort reorders the caller's list in place, and that same list object is
            // then stored, so counts 3, 1, 2 become 1, 2, 3 in both. A null or empty list skips
            // sorting and is stored as given, and assigning the public field directly also skips
            // the sort.
            Collections.sort(rewardList, new Comparator<RewardListBean>() {
                @Override
                public int compare(RewardListBean o1, RewardListBean o2) {
                    // A null element on either side compares as 0 and is never dereferenced.
                    if (o1 != null && o2 != null) {
                        return o1.getCount() > o2.getCount() ? 1 : -1;
                    }
                    return 0;
                }
            });
        }
        this.rewardList = rewardList;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    public static class RewardListBean {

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
