package defaultpackage;

/** Whether a photo is being edited at the moment. */
public class PhotoEditManager {

    public static final PhotoEditManager INSTANCE = new PhotoEditManager();

    public boolean editing;

    public static PhotoEditManager getInstance() {
        return INSTANCE;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isEditing() {
        return editing;
    }
}
