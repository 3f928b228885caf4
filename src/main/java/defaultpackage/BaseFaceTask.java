package defaultpackage;

public class BaseFaceTask {
}
