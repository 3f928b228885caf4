package defaultpackage;

public class WatchAdAction {
}
