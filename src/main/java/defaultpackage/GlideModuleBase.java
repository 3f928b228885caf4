package defaultpackage;

public class GlideModuleBase {
}
