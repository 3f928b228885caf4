/*
 * Holds an int amount, an app name and a user id as public fields with setters and getters, and
 * extends no other class.
 */
package com.telderix.show.bean.request;

/**
 *
 * 请求数据类
 * 
 */
public class GetMoneyRequest {

    /**
     * Defaults to 0 if setAmount is never called.
     */
    public int amount;

    public String appname;

    public String userUuid;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getAppname() {
        return appname;
    }

    public int getAmount() {
        return amount;
    }

    public String getUserUuid() {
        return userUuid;
    }

}
