package defaultpackage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import com.landelor.camera.bean.MagazineBean;

/**
 * A magazine template's parts from its APK: the cover (drawable "cover"), the cells (string
 * "templet": "left,top,right,bottom" fractions separated by ';') and the cell previews (string
 * array "previews" naming drawables).
 */
public class MagazineResourceLoader {

    public static Resources resources(Context context, MagazineBean bean) {
        return MagazineResourceUtils.getApkResources(context, bean.getApkUrl());
    }

    public static int id(Resources res, MagazineBean bean, String name, String type) {
        return res == null ? 0 : res.getIdentifier(name, type, bean.getPackageName());
    }

    public static boolean hasCover(Context context, MagazineBean bean) {
        return id(resources(context, bean), bean, "cover", "drawable") != 0;
    }

    public static Bitmap loadCover(Context context, MagazineBean bean) {
        return loadPreview(context, bean, "cover");
    }

    public static CollageTemplet loadTemplet(Context context, MagazineBean bean) {
        Resources res = resources(context, bean);
        int id = id(res, bean, "templet", "string");
        if (id != 0) {
            String[] cells = res.getString(id).split(";");
            RectF[] rects = new RectF[cells.length];
            for (int i = 0; i < cells.length; i++) {
                String[] v = cells[i].split(",");
                rects[i] = new RectF(Float.parseFloat(v[0].trim()), Float.parseFloat(v[1].trim()),
                        Float.parseFloat(v[2].trim()), Float.parseFloat(v[3].trim()));
            }
            return new CollageTemplet(rects);
        }
        int n = Math.max(1, bean.getSrcImageNum());
        RectF[] rects = new RectF[n];
        for (int i = 0; i < n; i++) {
            rects[i] = new RectF(0f, (float) i / n, 1f, (float) (i + 1) / n);
        }
        return new CollageTemplet(rects);
    }

    public static String[] getPreviewNames(Context context, MagazineBean bean) {
        Resources res = resources(context, bean);
        int id = id(res, bean, "previews", "array");
        return id == 0 ? null : res.getStringArray(id);
    }

    public static Bitmap loadPreview(Context context, MagazineBean bean, String name) {
        Resources res = resources(context, bean);
        int id = id(res, bean, name, "drawable");
        return id == 0 ? null : BitmapFactory.decodeResource(res, id);
    }
}
