package defaultpackage;

public class ActivityItem {
}
