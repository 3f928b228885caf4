package defaultpackage;

public class AdLoadTask {
}
