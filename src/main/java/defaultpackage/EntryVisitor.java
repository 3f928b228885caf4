package defaultpackage;

/** Visits stack entries. */
public interface EntryVisitor {

    void visit(StackEntry entry);
}
