package defaultpackage;

public class BottomAdController {
}
