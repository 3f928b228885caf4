package defaultpackage;

public class AdPolicy {
}
