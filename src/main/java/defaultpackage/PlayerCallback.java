package defaultpackage;

public class PlayerCallback {
}
