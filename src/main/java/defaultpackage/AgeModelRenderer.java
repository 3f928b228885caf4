package defaultpackage;

import android.content.Context;

public class AgeModelRenderer extends BaseSurfaceRenderer {

    public final Context context;

    public AgeModelRenderer(Context context) {
        this.context = context;
    }
}
