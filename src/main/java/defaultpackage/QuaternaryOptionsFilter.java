package defaultpackage;

public class QuaternaryOptionsFilter {
}
