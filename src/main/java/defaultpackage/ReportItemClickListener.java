package defaultpackage;

public interface ReportItemClickListener {
}
