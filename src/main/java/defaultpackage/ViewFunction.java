package defaultpackage;

public class ViewFunction {
}
