package defaultpackage;

public interface PreviousLifeContract {

    void loadPreviousLife(String path, String gender, String type);
}
