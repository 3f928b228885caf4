package defaultpackage;

/** The roles of the operands of a binary operator. */
public class NodeKind extends ParamRole {

    public static final NodeKind LEFT_HAND_OPERAND = new NodeKind("left-hand operand");
    public static final NodeKind RIGHT_HAND_OPERAND = new NodeKind("right-hand operand");
    public static final NodeKind OPERATOR_ROLE = new NodeKind("AST-node subtype");

    public NodeKind(String name) {
        super(name);
    }

    /** The role of operand idx (0 left, 1 right) of a binary operator. */
    public static NodeKind getChildType(int idx) {
        switch (idx) {
            case 0:
                return LEFT_HAND_OPERAND;
            case 1:
                return RIGHT_HAND_OPERAND;
            default:
                throw new IndexOutOfBoundsException();
        }
    }
}
