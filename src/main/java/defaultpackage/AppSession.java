package defaultpackage;

public class AppSession {

    private static final AppSession INSTANCE = new AppSession();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        String id = AdManager.getInstance().getUserId();
        return id == null ? "" : id;
    }

    public String getMemberId() {
        return "";
    }
}
