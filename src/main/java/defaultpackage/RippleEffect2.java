package defaultpackage;

public class RippleEffect2 {
}
