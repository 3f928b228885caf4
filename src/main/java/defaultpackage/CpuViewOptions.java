package defaultpackage;

import android.content.Context;
import android.graphics.Color;

/** How a Baidu content (CPU) item is drawn: title size and colour, and the image corner radius. */
public class CpuViewOptions {

    public final Context context;
    public float titleSizeSp = 16;
    public int titleColor = Color.BLACK;
    public int subTitleColor = Color.GRAY;
    public int imageRadiusPx;

    public CpuViewOptions(Context context) {
        this.context = context;
        this.imageRadiusPx = DensityUtil.dp(context, 4);
    }
}
