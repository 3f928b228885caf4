package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.camera.allentertain.R;
import com.components.AnimalPredictReportActivity;
import com.landelor.camera.bean.face.CommonFaceBean;

/** Builds the animal-predict report: the user's photo and the animal chosen for the face, then the crossfade. */
public class ReportModule extends BasePresenter<ReportView2> {

    public static final int[] ANIMALS = {R.drawable.animal_cat, R.drawable.animal_dog, R.drawable.animal_husky,
            R.drawable.animal_koala, R.drawable.animal_panther, R.drawable.animal_polarbear,
            R.drawable.animal_snowleopard, R.drawable.animal_wolf};

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String imagePath;
    public CommonFaceBean faceBean;
    public float scale = 1.0f;

    public ReportModule(Context context) {
        super(context);
    }

    public void loadReport(String imagePath, CommonFaceBean faceBean, float scale) {
        this.imagePath = imagePath;
        this.faceBean = faceBean;
        this.scale = scale;
        final ReportView2 view = getView();
        if (view == null) {
            return;
        }
        view.showLoading();
        new Thread(() -> {
            final Bitmap photo = BitmapDecoder.decode(imagePath);
            int index = Math.abs(imagePath == null ? 0 : imagePath.hashCode()) % ANIMALS.length;
            final Bitmap animal = BitmapFactory.decodeResource(context.getResources(), ANIMALS[index]);
            mainHandler.post(() -> {
                ReportView2 v = getView();
                if (v == null) {
                    return;
                }
                v.getEffectImageView().setImageBitmap(photo);
                v.getAnimalImageView().setImageBitmap(animal);
                v.hideLoading();
                v.startProgressAnimation(false);
            });
        }).start();
    }

    /** Loads the report again, for the photo the screen shows now. */
    public void reload() {
        ReportView2 view = getView();
        String path = view instanceof AnimalPredictReportActivity ? ((AnimalPredictReportActivity) view).imagePath : imagePath;
        if (path != null) {
            loadReport(path, faceBean, scale);
        }
    }
}
