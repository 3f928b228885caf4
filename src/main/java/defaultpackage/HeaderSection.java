package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.landelor.camera.bean.MattingBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Matting (background cut-out) of the matting screens: init/refresh hand the background models to the
 * view, setBitmap/setPath cut the person out of a picture and hand the result on.
 */
public class HeaderSection extends BasePresenter<MattingCallback> {
    public static final String LIST = "mattingBg.json";
    public String path;

    public HeaderSection(Context context) {
        super(context);
    }

    public void init() {
        BackgroundWorker.getInstance().loadUnlockedModels();
        refresh();
    }

    /**
     * Hands the background models to the view. With none loaded they are asked of the app's server first
     * (its list file, read by loadBeansFromFile); when that fails too the view hears onComplete (load failed).
     */
    public void refresh() {
        if (BackgroundWorker.getInstance().hasBeans()) {
            deliverModels();
            return;
        }
        File file = new File(FileUtils.getDirectory(context, ".mattingBg"), LIST);
        DownloadRequest request = new DownloadRequest(ApiClient.apiUrl + "/" + LIST);
        request.setSavePath(file.getPath());
        Downloader.getInstance().download(request, new DownloadListener2<DownloadRequest>() {
            @Override
            public void onSuccess(DownloadRequest done) {
                BackgroundWorker.getInstance().loadBeansFromFile(context, file);
                deliverModels();
            }

            @Override
            public void onFailure(Throwable throwable) {
                deliverModels();
            }
        });
    }

    public void deliverModels() {
        MattingCallback view = getView();
        if (view == null) {
            return;
        }
        if (BackgroundWorker.getInstance().hasBeans()) {
            view.onMattingLoaded(new ArrayList<MattingBean>(BackgroundWorker.getInstance().getBeans()));
        } else {
            view.onComplete();
        }
    }

    public void setPath(String path) {
        this.path = path;
        addDisposable(Observable.fromCallable(() -> BitmapFactory.decodeFile(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setBitmap, e -> deliver(null)));
    }

    public void setBitmap(Bitmap bitmap) {
        addDisposable(Observable.fromCallable(() -> cutOut(bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliver, e -> deliver(null)));
    }

    public void deliver(Bitmap result) {
        MattingCallback view = getView();
        if (view != null) {
            view.onResult(result != null, result);
            if (result == null) {
                view.onComplete();
            }
        }
    }

    /**
     * Cuts away the background: the colour along the picture's border is taken as the background,
     * and every pixel close to it becomes transparent.
     */
    public static Bitmap cutOut(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pix = new int[w * h];
        source.getPixels(pix, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int x = 0; x < w; x++) {
            int[] edge = {pix[x], pix[(h - 1) * w + x]};
            for (int c : edge) {
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        for (int y = 0; y < h; y++) {
            int[] edge = {pix[y * w], pix[y * w + w - 1]};
            for (int c : edge) {
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);
        for (int i = 0; i < pix.length; i++) {
            int c = pix[i];
            int dr = Color.red(c) - br, dg = Color.green(c) - bg, db = Color.blue(c) - bb;
            if (dr * dr + dg * dg + db * db < 40 * 40) {
                pix[i] = Color.TRANSPARENT;
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }
}
