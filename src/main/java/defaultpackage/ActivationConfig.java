package defaultpackage;

public class ActivationConfig {
}
