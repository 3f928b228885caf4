package defaultpackage;

public abstract class Task implements Runnable {
}
