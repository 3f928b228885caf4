package defaultpackage;

public class NodeKind {
}
