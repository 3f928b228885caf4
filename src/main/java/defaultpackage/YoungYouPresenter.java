package defaultpackage;

public class YoungYouPresenter {
}
