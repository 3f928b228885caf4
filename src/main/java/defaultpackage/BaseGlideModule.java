package defaultpackage;

public class BaseGlideModule {
}
