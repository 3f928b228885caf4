package defaultpackage;

public class PackQueue {
}
