package defaultpackage;

public class GuideCloseEvent {
    public int style;
    public boolean doApply;

    public GuideCloseEvent(int style, boolean doApply) {
        this.style = style;
        this.doApply = doApply;
    }
}
