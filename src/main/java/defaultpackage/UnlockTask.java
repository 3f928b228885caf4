package defaultpackage;

public class UnlockTask {
}
