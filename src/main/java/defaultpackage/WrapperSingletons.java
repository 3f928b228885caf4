package defaultpackage;

public class WrapperSingletons {
}
