/*
 * Holds an app name, a user id, a bubbleId and a multiple as public fields with plain getters and
 * setters. Unlike most request classes in this package, it does not extend BaseEntity.
 */
package com.telderix.show.bean.request;

/**
 *
 * 请求数据类
 * 
 */
public class GetBubbleCoinRequest {

    public String appname;

    /**
     * Both int fields default to 0 when not set.
     */
    public int bubbleId;

    public int multiple;

    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public int getBubbleId() {
        return bubbleId;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setBubbleId(int bubbleId) {
        this.bubbleId = bubbleId;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
