package defaultpackage;

public class AdProvider {
}
