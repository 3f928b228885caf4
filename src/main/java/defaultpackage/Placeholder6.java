package defaultpackage;

public class Placeholder6 {
}
