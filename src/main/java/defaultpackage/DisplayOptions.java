package defaultpackage;

/** How a sender pack is shown: whether it is visible and in what order. */
public class DisplayOptions {

    public boolean visible = true;
    public int order;
}
