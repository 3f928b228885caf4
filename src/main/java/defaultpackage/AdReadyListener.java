package defaultpackage;

public class AdReadyListener {
}
