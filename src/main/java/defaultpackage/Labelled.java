package defaultpackage;

public interface Labelled {
    String getLabel();
}
