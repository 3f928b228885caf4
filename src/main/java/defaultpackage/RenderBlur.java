package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/** Blurs a bitmap with RenderScript's intrinsic blur; falls back to FastBlur where RenderScript can't run. */
public class RenderBlur {

    public static Bitmap blur(Context context, Bitmap source, int radius) {
        Bitmap output = source.copy(Bitmap.Config.ARGB_8888, true);
        try {
            RenderScript rs = RenderScript.create(context);
            Allocation in = Allocation.createFromBitmap(rs, output);
            Allocation out = Allocation.createTyped(rs, in.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(Math.max(1f, Math.min(25f, radius)));
            script.setInput(in);
            script.forEach(out);
            out.copyTo(output);
            rs.destroy();
            return output;
        } catch (Throwable t) {
            return FastBlur.blur(output, radius, true);
        }
    }
}
