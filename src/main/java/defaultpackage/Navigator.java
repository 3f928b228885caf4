package defaultpackage;

public class Navigator {
}
