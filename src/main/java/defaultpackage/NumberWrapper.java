package defaultpackage;

public class NumberWrapper {
}
