package defaultpackage;

public class ViewBinder {
}
