/*
 * Pairs a millisecond timestamp with a long value. compareTo compares the other key's time against
 * this one, so sorting puts the latest time first.
 */
package com.zentetec.common.behavior.metrics;

import java.io.Serializable;

public class TimedKey implements Serializable, Comparable<TimedKey> {
    public long timeMillis;
    public long value;

    public TimedKey(long timeMillis, long value) {
        this.timeMillis = timeMillis;
        this.value = value;
    }

    @Override
    public int compareTo(TimedKey o) {
        return Long.compare(o.timeMillis, timeMillis);
    }
}
