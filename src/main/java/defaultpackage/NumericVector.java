package defaultpackage;

public class NumericVector {
}
