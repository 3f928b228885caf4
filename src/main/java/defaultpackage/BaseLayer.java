package defaultpackage;

public class BaseLayer {
}
