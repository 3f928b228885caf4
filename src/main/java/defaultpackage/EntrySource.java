package defaultpackage;

/** Something that holds stack entries and shows its topmost one. */
public interface EntrySource {

    StackEntry peekTop();
}
