package defaultpackage;

/** What a value factory may need besides the value itself (a Session, for example). */
public class ValueContext {
}
