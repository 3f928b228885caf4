package defaultpackage;

public class EmptyStub {
}
