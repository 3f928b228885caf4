/*
 * Holds an app name, a user id and an int targetStepNum as public fields with plain getters and
 * setters, and extends no other class.
 */
package com.telderix.show.bean.request;

/**
 *
 * 请求数据类
 * 
 */
public class GetStepTaskRewardRequest {

    public String appname;

    /**
     * Reads 0 when never set.
     */
    public int targetStepNum;

    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public int getTargetStepNum() {
        return targetStepNum;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setTargetStepNum(int targetStepNum) {
        this.targetStepNum = targetStepNum;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
