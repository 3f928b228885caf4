package defaultpackage;

public class ScreenUtils2 extends ScreenUtils {
}
