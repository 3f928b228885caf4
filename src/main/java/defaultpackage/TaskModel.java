package defaultpackage;

public class TaskModel {
}
