package defaultpackage;

public interface ActivityHandler {
}
