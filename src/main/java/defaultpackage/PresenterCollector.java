package defaultpackage;

public interface PresenterCollector {
}
