package defaultpackage;

public class PasswordDebugHandler {
}
