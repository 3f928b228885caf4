package defaultpackage;

/** What happened to an element of an element container (selected, dragged, deleted ...), and to which. */
public class ElementEvent {

    public static final int SELECTED = 1;
    public static final int DRAGGED = 2;
    public static final int DROPPED = 3;
    public static final int TAPPED = 4;
    public static final int SCALED = 5;
    public static final int ROTATED = 6;
    public static final int DELETED = 7;
    public static final int REMOVED = 8;

    public final int type;
    public final AbstractElement element;

    public ElementEvent(int type, AbstractElement element) {
        this.type = type;
        this.element = element;
    }

    public int getType() {
        return type;
    }

    public AbstractElement getElement() {
        return element;
    }
}
