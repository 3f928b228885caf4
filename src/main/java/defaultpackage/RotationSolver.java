package defaultpackage;

public class RotationSolver {
}
