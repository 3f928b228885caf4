package defaultpackage;

public class AdLoader {
}
