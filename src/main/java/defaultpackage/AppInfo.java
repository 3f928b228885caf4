package defaultpackage;

public class AppInfo {
}
