package defaultpackage;

public class WallPaperPresenter {
}
