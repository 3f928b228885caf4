package defaultpackage;

public class AdShowHelper {
}
