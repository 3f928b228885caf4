package defaultpackage;

import com.zentetec.common.behavior.metrics.SampleRecord;
import com.zentetec.common.behavior.metrics.TimedKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BehaviorLimiter {

    private static final BehaviorLimiter INSTANCE = new BehaviorLimiter();
    private final List<TimedKey> events = new ArrayList<>();
    private final List<SampleRecord> records = new ArrayList<>();
    private final Map<SampleRecord, List<Long>> timestamps = new HashMap<>();

    public static BehaviorLimiter getInstance() {
        return INSTANCE;
    }

    public synchronized void addEvent(TimedKey key) {
        if (key != null) events.add(key);
    }

    public synchronized void addRecord(SampleRecord record) {
        if (record != null) records.add(record);
    }

    public synchronized void appendTimestamp(SampleRecord record, long time) {
        List<Long> list = timestamps.get(record);
        if (list == null) {
            list = new ArrayList<>();
            timestamps.put(record, list);
        }
        list.add(time);
    }
}
