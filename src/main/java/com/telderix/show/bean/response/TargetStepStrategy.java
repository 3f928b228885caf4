/*
 * Wraps one int array, stepValues, which is stored and returned by reference with no copying or
 * ordering.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class TargetStepStrategy extends BaseEntity {

    public int[] stepValues;

    public int[] getStepValues() {
        return stepValues;
    }

    public void setStepValues(int[] stepValues) {
        this.stepValues = stepValues;
    }
}
