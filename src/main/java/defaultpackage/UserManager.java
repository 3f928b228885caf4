package defaultpackage;

/** Account state: the app has no sign-in, so no user is logged in. */
public class UserManager {

    public static boolean isLoggedIn() {
        return false;
    }
}
