package defaultpackage;

public class WrapperConfiguration {
}
