package defaultpackage;

/** A guide chose a function: its id, and whether the guide was closed instead of opened; {@link GuideCloseEvent} under the guides' name. */
public class FunctionSelectEvent extends GuideCloseEvent {

    public FunctionSelectEvent(int funId, boolean close) {
        super(funId, close);
    }
}
