package defaultpackage;

public class AdData {
}
