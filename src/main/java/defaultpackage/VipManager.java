package defaultpackage;

/** VIP membership: the app sells none here, so no user is VIP. */
public class VipManager {

    public static boolean isVip() {
        return false;
    }
}
