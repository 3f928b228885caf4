/*
 * Describes one task entry as a flat set of fields: display strings, int identifiers and counters,
 * two long settings, and three local* fields beside the URL fields. Every accessor reads or writes
 * its field directly, so the class keeps whatever the caller supplies. A Task sits inside a
 * TaskResponse list, which in turn sits in InstallAppTaskResponse.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class Task extends BaseEntity {

    public String taskBtDesc;
    public String taskBtUrl;
    public int taskCoin;
    /**
     * Declared long rather than int, so values beyond the int range fit here; this class does not
     * fix a unit.
     */
    public long taskDelayIssuance;
    public String taskDesc;
    public String taskIconUrl;
    /**
     * A plain int with default 0, so here an unset id cannot be told apart from a real id of 0.
     */
    public int taskId;
    public int taskMaxCount;
    public int taskAction;
    public String taskName;
    /**
     * Stored only; nothing here sorts a list of tasks by this value.
     */
    public int taskOrder;
    /**
     * Also long, and like taskDelayIssuance it is stored unchanged with a default of 0.
     */
    public long taskPeriod;
    /**
     * Repeats a name that TaskResponse also holds for its group; nothing here keeps the two equal.
     */
    public String taskTypeName;
    public String taskUrl;
    /**
     * localResourceFirst is only a stored flag; no code here picks between the local* names and
     * the URL fields.
     */
    public String localBtName;
    public String localIconName;
    public boolean localResourceFirst;
    /**
     * Not bounded by taskMaxCount, so a currentCount of 4 with a taskMaxCount of 3 is stored as
     * is.
     */
    public int currentCount;

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public String getLocalBtName() {
        return localBtName;
    }

    public void setLocalBtName(String localBtName) {
        this.localBtName = localBtName;
    }

    public String getLocalIconName() {
        return localIconName;
    }

    public void setLocalIconName(String localIconName) {
        this.localIconName = localIconName;
    }

    public boolean isLocalResourceFirst() {
        return localResourceFirst;
    }

    public void setLocalResourceFirst(boolean localResourceFirst) {
        this.localResourceFirst = localResourceFirst;
    }

    public int getTaskAction() {
        return taskAction;
    }

    public void setTaskAction(int taskAction) {
        this.taskAction = taskAction;
    }

    public String getTaskBtDesc() {
        return taskBtDesc;
    }

    public void setTaskBtDesc(String taskBtDesc) {
        this.taskBtDesc = taskBtDesc;
    }

    public String getTaskBtUrl() {
        return taskBtUrl;
    }

    public void setTaskBtUrl(String taskBtUrl) {
        this.taskBtUrl = taskBtUrl;
    }

    public int getTaskCoin() {
        return taskCoin;
    }

    public void setTaskCoin(int taskCoin) {
        this.taskCoin = taskCoin;
    }

    public long getTaskDelayIssuance() {
        return taskDelayIssuance;
    }

    public void setTaskDelayIssuance(long taskDelayIssuance) {
        this.taskDelayIssuance = taskDelayIssuance;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskIconUrl() {
        return taskIconUrl;
    }

    public void setTaskIconUrl(String taskIconUrl) {
        this.taskIconUrl = taskIconUrl;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getTaskOrder() {
        return taskOrder;
    }

    public void setTaskOrder(int taskOrder) {
        this.taskOrder = taskOrder;
    }

    public long getTaskPeriod() {
        return taskPeriod;
    }

    public void setTaskPeriod(long taskPeriod) {
        this.taskPeriod = taskPeriod;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }
}
