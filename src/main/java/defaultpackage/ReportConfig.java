package defaultpackage;

public class ReportConfig {
}
