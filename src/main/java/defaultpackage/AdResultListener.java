package defaultpackage;

public class AdResultListener {
}
