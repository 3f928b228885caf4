package defaultpackage;

public class GradientColor {
}
