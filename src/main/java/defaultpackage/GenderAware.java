package defaultpackage;

public interface GenderAware {
}
