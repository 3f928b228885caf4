package defaultpackage;

public class ProcessTask {
}
