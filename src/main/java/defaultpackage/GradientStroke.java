package defaultpackage;

public class GradientStroke {
}
