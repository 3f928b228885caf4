package defaultpackage;

public class ActivationSession {
    public String id = "";

    public String getId() {
        return id;
    }
}
