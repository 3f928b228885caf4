package defaultpackage;

public class UnlockAdCallback {
}
