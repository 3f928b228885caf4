package defaultpackage;

public class AgingScannerPresenter {
}
