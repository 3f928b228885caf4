/*
 * Holds an app name, a user id and an int stepNum as public fields with plain getters and setters.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

public class StepBubbleRequest extends BaseEntity {

    public String appname;

    /**
     * Primitive int, so it reads 0 when never set; the setter accepts any value, negatives
     * included.
     */
    public int stepNum;

    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public int getStepNum() {
        return stepNum;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
