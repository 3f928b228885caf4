package defaultpackage;

public class TrackerEvent {
}
