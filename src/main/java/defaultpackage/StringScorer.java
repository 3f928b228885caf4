package defaultpackage;

public interface StringScorer {
    int d(String method, String longer);

    int i(String method, String longer);
}
