package defaultpackage;

public class GridAdController {
}
