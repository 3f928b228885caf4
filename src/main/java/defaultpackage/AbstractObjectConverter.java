package defaultpackage;

public class AbstractObjectConverter {
}
