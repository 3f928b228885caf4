/*
 * Groups a list of Task entries under a type id and name. The list is stored and returned by
 * reference with no sorting, copying or null check, so a list that was never set reads back as
 * null.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import java.util.List;

public class TaskResponse extends BaseEntity {

    public List<Task> taskItemList;
    public int taskTypeId;
    public String taskTypeName;

    public List<Task> getTaskItemList() {
        return taskItemList;
    }

    public void setTaskItemList(List<Task> taskItemList) {
        this.taskItemList = taskItemList;
    }

    public int getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(int taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

}
