package defaultpackage;

public class ObjectConfig {
}
