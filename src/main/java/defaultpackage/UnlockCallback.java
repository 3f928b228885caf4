package defaultpackage;

public class UnlockCallback {
}
