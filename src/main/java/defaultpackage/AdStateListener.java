package defaultpackage;

public class AdStateListener {
}
