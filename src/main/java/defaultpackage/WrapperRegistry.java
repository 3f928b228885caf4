package defaultpackage;

public class WrapperRegistry {
}
