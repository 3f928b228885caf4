package defaultpackage;

public class MaterialWrapper implements MaterialSpec {
}
