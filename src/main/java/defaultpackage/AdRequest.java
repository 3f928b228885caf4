package defaultpackage;

public class AdRequest {
}
