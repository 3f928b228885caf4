package defaultpackage;

/** The part a sub-element plays in a template node. */
public enum ElementRole {
    OPERAND,
    LEFT_HAND_OPERAND,
    RIGHT_HAND_OPERAND,
    CONTENT,
    ARGUMENT
}
