package defaultpackage;

public class AppInstallChecker {
}
