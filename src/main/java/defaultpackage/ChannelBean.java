/*
 * Holds a named channel entry with a count and a timestamp that stays 0 until set. getChannelId
 * returns count, and setLastUsedTime writes the timestamp.
 */
package defaultpackage;

public class ChannelBean implements Comparable<ChannelBean> {
    public String name;
    public int count;
    public long timestamp;

    public ChannelBean(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getChannelId() {
        return count;
    }

    public void setLastUsedTime(long time) {
        setTimestamp(time);
    }

    @Override
    public int compareTo(ChannelBean o) {
        // The argument order is reversed to sort newest first. With this at 9 and o at 5,
        // Long.compare(5, 9) gives -1, so this sorts first.
        return Long.compare(o.getTimestamp(), this.getTimestamp());
    }
}
