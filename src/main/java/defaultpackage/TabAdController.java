package defaultpackage;

public class TabAdController {
}
