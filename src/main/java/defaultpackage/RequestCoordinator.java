package defaultpackage;

public interface RequestCoordinator {
}
