package defaultpackage;

public class AdLoader {

    public interface AdSlot {
        boolean load();
    }
}
