package defaultpackage;

public class BaseTask2 {
}
