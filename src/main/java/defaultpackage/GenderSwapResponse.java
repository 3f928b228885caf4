package defaultpackage;

public interface GenderSwapResponse extends MvpView {
    void onGenderSwapResult(String result);
}
