package defaultpackage;

public class AppAdController {
}
