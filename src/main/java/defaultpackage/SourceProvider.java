package defaultpackage;

public interface SourceProvider {
    SourceHolder getHolder();
}
