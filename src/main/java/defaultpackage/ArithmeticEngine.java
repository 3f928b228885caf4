package defaultpackage;

public class ArithmeticEngine {
}
