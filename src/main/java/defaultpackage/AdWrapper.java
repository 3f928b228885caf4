package defaultpackage;

public class AdWrapper {
}
