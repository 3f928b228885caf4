package defaultpackage;

public class ReadOptions {
}
