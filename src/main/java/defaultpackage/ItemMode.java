package defaultpackage;

public class ItemMode {

    public final static ItemMode DEFAULT = new ItemMode(0, true, false);

    @Deprecated
    public final static ItemMode LEGACY = new ItemMode(1, true, true);

    public final static ItemMode DISABLED = new ItemMode(2, false, false);

    public final static ItemMode ENABLED = new ItemMode(3, true, false);

    public final static ItemMode PREVIEW = new ItemMode(4, true, false);

    public final static ItemMode[] VALUES = new ItemMode[] {DEFAULT,LEGACY,DISABLED, ENABLED, PREVIEW};

    public final int code;
    public final boolean visible;
    public final boolean deprecated;

    public ItemMode(int code, boolean visible, boolean deprecated) {
        this.code = code;
        this.visible = visible;
        this.deprecated = deprecated;
    }

}
