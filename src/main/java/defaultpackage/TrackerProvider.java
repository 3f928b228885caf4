package defaultpackage;

public interface TrackerProvider {
    Logger getTracker(String str);
}
