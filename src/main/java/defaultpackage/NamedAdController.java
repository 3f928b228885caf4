package defaultpackage;

public class NamedAdController {
}
