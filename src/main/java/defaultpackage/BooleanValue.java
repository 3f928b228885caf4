package defaultpackage;

import freemarker.template.TemplateBooleanModel;

/** True or false as templates see it (FreeMarker's TemplateBooleanModel.TRUE and FALSE). */
public final class BooleanValue implements FormatValue, TemplateBooleanModel {

    public static final BooleanValue TRUE = new BooleanValue(true);
    public static final BooleanValue FALSE = new BooleanValue(false);

    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public boolean getAsBoolean() {
        return value;
    }
}
