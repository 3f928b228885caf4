package defaultpackage;

public class PermissionRequester {
}
