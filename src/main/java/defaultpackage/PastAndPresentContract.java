package defaultpackage;

public interface PastAndPresentContract {

    void requestPastAndPresent(String imageUrl, String gender, String time);
}
