package defaultpackage;

public class ProgressListener {
}
