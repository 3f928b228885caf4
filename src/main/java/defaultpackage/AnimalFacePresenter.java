package defaultpackage;

public class AnimalFacePresenter {
}
