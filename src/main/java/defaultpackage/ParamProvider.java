package defaultpackage;

public class ParamProvider {
}
