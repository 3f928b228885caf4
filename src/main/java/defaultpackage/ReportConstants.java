package defaultpackage;

public final class ReportConstants {
}
