package defaultpackage;

public interface ResultSink {
}
