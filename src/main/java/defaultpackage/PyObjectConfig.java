package defaultpackage;

public class PyObjectConfig {
}
