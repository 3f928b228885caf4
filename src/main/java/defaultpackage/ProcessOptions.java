package defaultpackage;

public class ProcessOptions {
}
