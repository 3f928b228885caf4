/*
 * Holds an app name, a user id and a long taskId as public fields with plain getters and setters.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

/**
 * 请求数据类
 */
public class UrlTaskRequest extends BaseEntity {

    public String appname;

    /**
     * Uses long, unlike the int taskId in AppTaskRequest.TaskList, so values above
     * Integer.MAX_VALUE fit; it defaults to 0.
     */
    public long taskId;

    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
