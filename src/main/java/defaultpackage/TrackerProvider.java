package defaultpackage;

public interface TrackerProvider {
    Tracker getTracker(String str);
}
