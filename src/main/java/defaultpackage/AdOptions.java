package defaultpackage;

public class AdOptions {
}
