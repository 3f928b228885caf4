package defaultpackage;

/** A guide chose a function: its id, and whether the guide was closed instead of opened. */
public class FunctionSelectEvent {
    public final int funId;
    public final boolean close;

    public FunctionSelectEvent(int funId, boolean close) {
        this.funId = funId;
        this.close = close;
    }

    public int getFunId() {
        return funId;
    }

    public boolean isClose() {
        return close;
    }
}
