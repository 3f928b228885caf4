package defaultpackage;

public class BabyCardView {
}
