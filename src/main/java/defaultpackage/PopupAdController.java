package defaultpackage;

public class PopupAdController {
}
