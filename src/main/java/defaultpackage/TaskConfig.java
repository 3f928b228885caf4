package defaultpackage;

public class TaskConfig {
}
