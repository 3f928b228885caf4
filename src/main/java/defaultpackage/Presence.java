package defaultpackage;

/** The two answers of an "exists" test: a value is there, or it is not. */
public final class Presence extends TemplateValue {

    public static final Presence ABSENT = new Presence(false);
    public static final Presence PRESENT = new Presence(true);

    public final boolean present;

    public Presence(boolean present) {
        this.present = present;
    }

    @Override
    public boolean isPresent() {
        return present;
    }

    @Override
    public String getSourceName() {
        return null;
    }

    @Override
    public Object getSource() {
        return present ? Boolean.TRUE : Boolean.FALSE;
    }
}
