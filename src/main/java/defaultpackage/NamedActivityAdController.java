package defaultpackage;

public class NamedActivityAdController {
}
