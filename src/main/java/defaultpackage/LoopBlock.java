package defaultpackage;

/** A #list loop of a template (FreeMarker's IteratorBlock). */
public class LoopBlock {

    /** One pass of the loop: the index of the current item, from zero. */
    public static class Iteration {
        public int index;

        public int getIndex() {
            return index;
        }
    }
}
