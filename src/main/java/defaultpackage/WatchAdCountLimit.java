package defaultpackage;

public class WatchAdCountLimit {
}
