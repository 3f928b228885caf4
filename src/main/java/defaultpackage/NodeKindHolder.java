package defaultpackage;

public class NodeKindHolder {
}
