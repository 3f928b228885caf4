package defaultpackage;

public class ApiTransformer {
}
