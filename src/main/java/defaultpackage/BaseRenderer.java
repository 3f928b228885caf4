package defaultpackage;

public class BaseRenderer {
}
