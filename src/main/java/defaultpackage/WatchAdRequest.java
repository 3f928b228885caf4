package defaultpackage;

public class WatchAdRequest {
}
