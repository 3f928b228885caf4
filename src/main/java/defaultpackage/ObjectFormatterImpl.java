package defaultpackage;

public class ObjectFormatterImpl extends ObjectFormatter {

    public ObjectFormatterImpl(DetectedItem o) {
        super(o);
    }

    @Override
    public String format(Object ob) {
        return ValueFormatter.format((DetectedItem) ob);
    }
}
