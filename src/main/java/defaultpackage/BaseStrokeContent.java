package defaultpackage;

public class BaseStrokeContent {
}
