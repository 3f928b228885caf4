package defaultpackage;

public class Vec {
}
