package defaultpackage;

public class PresenterBase {
}
