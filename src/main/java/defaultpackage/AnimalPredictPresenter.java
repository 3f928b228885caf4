package defaultpackage;

public class AnimalPredictPresenter {
}
