package defaultpackage;

/** What an image processor works on; it is marked once processed. */
public interface ProcessData {

    boolean isProcessed();

    void setProcessed(boolean processed);
}
