package defaultpackage;

public class RippleLayer {
}
