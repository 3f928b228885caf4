package defaultpackage;

public class TimeValue {
}
