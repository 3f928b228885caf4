package defaultpackage;

public class PackSender {
}
