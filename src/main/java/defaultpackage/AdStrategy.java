package defaultpackage;

public class AdStrategy {
}
