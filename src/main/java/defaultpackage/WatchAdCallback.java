package defaultpackage;

public class WatchAdCallback {
}
