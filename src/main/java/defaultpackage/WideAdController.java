package defaultpackage;

public class WideAdController {
}
