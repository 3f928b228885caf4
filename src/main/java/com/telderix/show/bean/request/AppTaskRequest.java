/*
 * Carries an app name, a user id and a list of TaskList entries, each pairing a taskId with a
 * multiple. Fields are public and also have plain getters and setters, so callers may use either
 * path.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

import java.util.List;

public class AppTaskRequest extends BaseEntity {

    public String appname;

    /**
     * Starts as null, not an empty list; the getter returns the field itself and the setter stores
     * the given reference, so changes made through either are shared.
     */
    public List<TaskList> taskList;

    public String userUuid;

    public static class TaskList{

        /**
         * Leaves taskId and multiple at 0, for callers that fill the fields afterwards.
         */
        public TaskList() {
        }

        /**
         * Takes taskId before multiple, so new TaskList(3, 2) sets taskId 3 and multiple 2; both
         * are int, so swapped arguments still compile.
         */
        public TaskList(int taskId, int multiple) {
            this.taskId = taskId;
            this.multiple = multiple;
        }

        public int taskId;

        public int multiple;

        public int getMultiple() {
            return multiple;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }
    }

    public String getAppname() {
        return appname;
    }

    public List<TaskList> getTaskList() {
        return taskList;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setTaskList(List<TaskList> taskList) {
        this.taskList = taskList;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
