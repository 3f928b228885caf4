/*
 * Pairs a lastStepNum int with a finishedTargetStepTask flag. Both are stored independently, so
 * the flag does not change when lastStepNum does, and they default to 0 and false.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class StepInfoResponse extends BaseEntity {

    public int lastStepNum;
    public boolean finishedTargetStepTask;

    public int getLastStepNum() {
        return lastStepNum;
    }

    public void setLastStepNum(int lastStepNum) {
        this.lastStepNum = lastStepNum;
    }

    public boolean isFinishedTargetStepTask() {
        return finishedTargetStepTask;
    }

    public void setFinishedTargetStepTask(boolean finishedTargetStepTask) {
        this.finishedTargetStepTask = finishedTargetStepTask;
    }
}
