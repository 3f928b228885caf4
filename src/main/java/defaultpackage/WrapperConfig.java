package defaultpackage;

public class WrapperConfig {
}
