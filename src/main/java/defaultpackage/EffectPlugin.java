package defaultpackage;

import android.content.Context;

/**
 * Keeps which function (a bit flag such as 1 << 4 for the future baby) the user entered last,
 * for the screens and ads that follow.
 */
public class EffectPlugin extends BasePresenter {

    public static int currentType;

    public EffectPlugin(Context context) {
        super(context);
    }

    public void setFunctionType(int type) {
        currentType = type;
    }

    public void setEffect(int type) {
        setFunctionType(type);
    }

    public static int getFunctionType() {
        return currentType;
    }
}
