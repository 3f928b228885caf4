package defaultpackage;

public interface PreviewDataListener {
}
