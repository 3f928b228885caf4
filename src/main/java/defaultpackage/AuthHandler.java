package defaultpackage;

public class AuthHandler {
}
