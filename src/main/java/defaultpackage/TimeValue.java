package defaultpackage;

/** An event time as the analytics send it: its text and the offset of its time zone in hours. */
public abstract class TimeValue {

    public abstract String getTime();

    public abstract Double getZoneOffset();
}
