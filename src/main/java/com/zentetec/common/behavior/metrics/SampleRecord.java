/*
 * Holds a score, a millisecond timestamp and an id list that the constructor leaves null.
 * compareTo reverses the usual order, so sorting puts the newest record first.
 */
package com.zentetec.common.behavior.metrics;

import java.io.Serializable;
import java.util.List;

public class SampleRecord implements Serializable, Comparable<SampleRecord> {
    public double score;
    public long timeMillis;
    public List<Long> ids;


    public SampleRecord(double score, long timeMillis) {
        this.score = score;
        this.timeMillis = timeMillis;
    }

    @Override
    public int compareTo(SampleRecord o) {
        return Long.compare(o.timeMillis, timeMillis);
    }
}
