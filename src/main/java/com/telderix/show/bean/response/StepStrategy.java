/*
 * Carries an int array stepPlateKeyValues and a list of StepRewardInfo entries. Neither is copied
 * or checked, so their lengths need not match.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import java.util.List;

public class StepStrategy extends BaseEntity {

    public int[] stepPlateKeyValues;
    public List<StepRewardInfo> stepRewardInfos;

    /**
     * Returns the array itself, so writing into it changes the stored values.
     */
    public int[] getStepPlateKeyValues() {
        return stepPlateKeyValues;
    }

    public void setStepPlateKeyValues(int[] stepPlateKeyValues) {
        this.stepPlateKeyValues = stepPlateKeyValues;
    }

    public List<StepRewardInfo> getStepRewardInfos() {
        return stepRewardInfos;
    }

    public void setStepRewardInfos(List<StepRewardInfo> stepRewardInfos) {
        this.stepRewardInfos = stepRewardInfos;
    }
}
