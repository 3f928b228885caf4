package defaultpackage;

import com.zentetec.common.behavior.metrics.SampleRecord;
import com.zentetec.common.behavior.metrics.TimedKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrequencyLimiter {

    private static final FrequencyLimiter INSTANCE = new FrequencyLimiter();
    private final List<TimedKey> durations = new ArrayList<>();
    private final List<SampleRecord> records = new ArrayList<>();
    private final Map<SampleRecord, List<Long>> timestamps = new HashMap<>();

    public static FrequencyLimiter getInstance() {
        return INSTANCE;
    }

    public synchronized void addLog(TimedKey key) {
        if (key != null) durations.add(key);
    }

    public synchronized void addRecord(SampleRecord record) {
        if (record != null) records.add(record);
    }

    public synchronized void addTimestamp(SampleRecord record, long time) {
        List<Long> list = timestamps.get(record);
        if (list == null) {
            list = new ArrayList<>();
            timestamps.put(record, list);
        }
        list.add(time);
    }
}
