package defaultpackage;

public class ParamRole {
}
