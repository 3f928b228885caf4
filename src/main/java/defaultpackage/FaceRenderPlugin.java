package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.landelor.camera.mvp.view.adapter.DataSourceLogic;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.bean.face.FaceTemplateBean;
import com.landelor.camera.bean.face.FacePoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Animal face: the user's face (the oval of its contour) is cut out of the photo and laid on the
 * template picture, centred in its upper half. The templates are the animal faces of DataSourceLogic;
 * results are kept per template and shown in the view's template image.
 */
public class FaceRenderPlugin extends BasePresenter<ReportView> {
    public final Map<String, Bitmap> cache = new HashMap<>();

    public FaceRenderPlugin(Context context) {
        super(context);
    }

    public Bitmap getCachedFace(String templateId) {
        return cache.get(templateId);
    }

    public void notifyDataChanged() {
        cache.clear();
        List<FaceTemplateBean> templates = new ArrayList<>();
        for (HashMap<String, String> item : new DataSourceLogic(getContext()).animalFaceItems(getContext(),
                DataSourceLogic.Tab.MALE, DataSourceLogic.Tab.ANIMALFACE, DataSourceLogic.Tab.ANIMALFACE)) {
            FaceTemplateBean template = new FaceTemplateBean(item.get("resData"), getContext().getResources()
                    .getIdentifier(item.get("resData"), "drawable", getContext().getPackageName()), Integer.parseInt(item.get("resIcon")));
            template.setName(item.get("name"));
            templates.add(template);
        }
        getView().showTemplates(templates);
    }

    public void render(String imagePath, FaceTemplateBean template, CommonFaceBean face, float imgScale) {
        if (template == null) {
            return;
        }
        Bitmap cached = cache.get(template.getTemplateId());
        if (cached != null) {
            show(cached);
            return;
        }
        getView().setLoading(true);
        addDisposable(Observable.fromCallable(() -> compose(imagePath, template, face, imgScale))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    cache.put(template.getTemplateId(), result);
                    show(result);
                }, e -> show(null)));
    }

    public void show(Bitmap result) {
        ReportView view = getView();
        if (view != null) {
            view.setLoading(false);
            view.getTemplateImageView().setImageBitmap(result);
        }
    }

    public Bitmap loadTemplate(FaceTemplateBean template) throws Exception {
        if (template.getDrawableId() != 0) {
            return BitmapFactory.decodeResource(getContext().getResources(), template.getDrawableId());
        }
        return Glide.with(getContext()).asBitmap().load(template.getUrl()).submit().get();
    }

    public Bitmap compose(String imagePath, FaceTemplateBean template, CommonFaceBean face, float imgScale) throws Exception {
        Bitmap photo = BitmapFactory.decodeFile(imagePath);
        Bitmap base = loadTemplate(template);
        Bitmap out = base.copy(Bitmap.Config.ARGB_8888, true);
        if (photo == null || face == null || face.faceOval == null || face.faceOval.isEmpty()) {
            return out;
        }
        float scale = imgScale > 0 ? imgScale : 1f;
        RectF box = null;
        for (FacePoint p : face.faceOval) {
            float x = p.x / scale;
            float y = p.y / scale;
            if (box == null) {
                box = new RectF(x, y, x, y);
            } else {
                box.union(x, y);
            }
        }
        box.intersect(0, 0, photo.getWidth(), photo.getHeight());
        if (box.width() < 2 || box.height() < 2) {
            return out;
        }
        float target = out.getWidth() * 0.45f;
        float ratio = target / box.width();
        RectF dst = new RectF(0, 0, box.width() * ratio, box.height() * ratio);
        dst.offset((out.getWidth() - dst.width()) / 2f, out.getHeight() * 0.25f - dst.height() / 2f);
        Canvas canvas = new Canvas(out);
        Path oval = new Path();
        oval.addOval(dst, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(220);
        canvas.drawBitmap(photo, new android.graphics.Rect((int) box.left, (int) box.top, (int) box.right,
                (int) box.bottom), dst, paint);
        canvas.restore();
        return out;
    }
}
