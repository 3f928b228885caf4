package defaultpackage;

public class AdAdapter {
}
