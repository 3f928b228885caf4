package defaultpackage;

public class AdCloseEvent {
}
