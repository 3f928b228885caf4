package defaultpackage;

public class WrapperSettings {
}
