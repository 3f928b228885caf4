package defaultpackage;

public class PrimaryOptionsFilter {
}
