package defaultpackage;

public class AdState {

    private static final AdState INSTANCE = new AdState();
    private volatile boolean flag;

    public static AdState getInstance() {
        return INSTANCE;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
