package defaultpackage;

/** The settings a wrapper is built with. */
public class WrapperSettings {
}
