package defaultpackage;

public class OptionsValidator {
}
