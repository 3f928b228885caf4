package defaultpackage;

public class BaseRunnable {
}
