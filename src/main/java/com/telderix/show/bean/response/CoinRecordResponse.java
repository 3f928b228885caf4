/*
 * Reports three gold-coin totals, current, today and accumulated, together with a list of
 * RecordBean entries, each pairing a creation time string, an int change amount and a reason text.
 * The list is stored and returned by reference with no copy, so changes made through the list from
 * getRecord show up in this object.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import java.util.List;

public class CoinRecordResponse extends BaseEntity {

    public int currentGoldcoinNumber;
    public int todayGoldcoinNumber;
    public int accumulatedGoldcoinNumber;
    /**
     * Stays null until set, so code that iterates it needs a null check first.
     */
    public List<RecordBean> record;

    public int getCurrentGoldcoinNumber() {
        return currentGoldcoinNumber;
    }

    public void setCurrentGoldcoinNumber(int currentGoldcoinNumber) {
        this.currentGoldcoinNumber = currentGoldcoinNumber;
    }

    public int getTodayGoldcoinNumber() {
        return todayGoldcoinNumber;
    }

    public void setTodayGoldcoinNumber(int todayGoldcoinNumber) {
        this.todayGoldcoinNumber = todayGoldcoinNumber;
    }

    public int getAccumulatedGoldcoinNumber() {
        return accumulatedGoldcoinNumber;
    }

    public void setAccumulatedGoldcoinNumber(int accumulatedGoldcoinNumber) {
        this.accumulatedGoldcoinNumber = accumulatedGoldcoinNumber;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    /**
     * Static nested, so it can be created without an enclosing CoinRecordResponse; unlike the
     * outer class it does not extend BaseEntity.
     */
    public static class RecordBean {

        public String createTime;
        public int goldcoinNumberChange;
        public String reason;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getGoldcoinNumberChange() {
            return goldcoinNumberChange;
        }

        public void setGoldcoinNumberChange(int goldcoinNumberChange) {
            this.goldcoinNumberChange = goldcoinNumberChange;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
