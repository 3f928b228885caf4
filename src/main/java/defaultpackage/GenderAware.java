package defaultpackage;

public interface GenderAware {
    boolean isFemale();
}
