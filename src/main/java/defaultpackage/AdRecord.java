package defaultpackage;

public class AdRecord {

    public final String key;
    public final AbstractAdController controller;

    public AdRecord(String key, AbstractAdController controller) {
        this.key = key;
        this.controller = controller;
    }
}
