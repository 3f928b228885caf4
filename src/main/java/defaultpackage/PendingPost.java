package defaultpackage;

public class PendingPost {
}
