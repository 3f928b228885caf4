package defaultpackage;

public class RoundedCornersTransform {
}
