package defaultpackage;

public interface SourceProvider {
    FormatValue getHolder();
}
