package defaultpackage;

public class BuilderToken {
}
