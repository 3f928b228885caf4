package defaultpackage;

public class BackgroundTask {
}
