package defaultpackage;

public class ReportEvent {
}
