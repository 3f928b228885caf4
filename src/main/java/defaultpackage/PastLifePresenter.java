package defaultpackage;

public class PastLifePresenter {
}
