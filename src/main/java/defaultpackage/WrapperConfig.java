package defaultpackage;

/** The shared default object wrapper (FreeMarker's ObjectWrapper.DEFAULT_WRAPPER). */
public class WrapperConfig extends ObjectWrapper {

    public static final WrapperConfig instance = new WrapperConfig();
}
