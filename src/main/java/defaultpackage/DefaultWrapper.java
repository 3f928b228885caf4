package defaultpackage;

/** The shared object wrapper made from wrapper settings; write-protected ones can't be changed after they are made. */
public class DefaultWrapper extends BaseWrapper {

    public final WrapperSettings settings;
    public final boolean writeProtected;

    public DefaultWrapper(WrapperSettings settings, boolean writeProtected) {
        this.settings = settings;
        this.writeProtected = writeProtected;
    }
}
