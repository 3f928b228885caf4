/*
 * Reports the same three gold-coin totals as CoinRecordResponse but groups the history in a
 * TreeMap from a String key to lists of DateBean, each holding a time string, an int change and a
 * reason. Because the map is a TreeMap, iteration follows the natural String ordering of its keys,
 * which is character order rather than numeric or date order unless the keys are formatted so the
 * two agree.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import java.util.List;
import java.util.TreeMap;

public class GetCoinDataResponse extends BaseEntity {

    public int currentGoldcoinNumber;
    public int todayGoldcoinNumber;
    public int accumulatedGoldcoinNumber;
    /**
     * Declared as TreeMap rather than Map, so the setter needs a TreeMap and key order comes from
     * String.compareTo; keys "2" and "10" iterate as "10" then "2", and putting a null key throws
     * NullPointerException.
     */
    public TreeMap<String, List<DateBean>> record;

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

    public TreeMap<String, List<DateBean>> getRecord() {
        return record;
    }

    public void setRecord(TreeMap<String, List<DateBean>> record) {
        this.record = record;
    }

    /**
     * Has the same three fields as CoinRecordResponse.RecordBean but is a separate type, so an
     * instance of one cannot be assigned to the other.
     */
    public static class DateBean {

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
