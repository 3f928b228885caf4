package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CopyOnWriteArrayList;

public class ImageLoader4 {

    public static RequestOptions requestBuilder;
    public static RoundedCornersTransform cornerTransform;

    static {
        new CopyOnWriteArrayList<>();
        RequestOptions lazyRequestBuilder = new RequestOptions()
                .cacheStrategy(CacheStrategy.DEFAULT)
                .placeholder(com.camera.landelor.R.drawable.default_image);
        cornerTransform = new RoundedCornersTransform(DensityUtil.dpToPx(8.0F));
        RequestOptions lazyRequestBuilderWidth = new RequestOptions()
                .cacheStrategy(CacheStrategy.DEFAULT);
        requestBuilder = RequestOptions.withTransform(cornerTransform)
                .placeholder(com.camera.landelor.R.drawable.default_image);
    }

    public static void loadImage(String url, ImageView imageview) {
        Log.i("ccc", "url:" + url);
        ImageRequests.with((BaseApplication.getContext()))
                .load(url)
                .apply(requestBuilder.derive())
                .into(imageview);
    }

    public static void clearMemoryCache() {
        ImageEngine.get(BaseApplication.getContext()).clearMemory();
    }

    public static Disposable loadBitmapAsync(final Context context, final String url, final ImageView imageview) {
        return loadBitmapAsync(context, url, imageview, null);
    }

    public static Disposable loadBitmapAsync(final Context context, final String url, final ImageView imageview, final Drawable placeholder) {
        return Observable.just(url)
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) {
                        Bitmap bitmap = BitmapDecoder2.decode(url);

                        return bitmap;
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        LogUtil.debug("->>", "accept: glide加载合并后图片");
                        ImageEngine.with(context)
                                .load(bitmap)
                                .cacheStrategy(CacheStrategy.DEFAULT)
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(placeholder)
                                .into(imageview);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("->>", "accept: " + throwable.toString());
                    }
                });
    }

    public static void loadUrl(String url, ImageView imageview) {
        Log.i("ccc", "url:" + url);
        ImageRequests.with((BaseApplication.getContext()))
                .load(url)
                .apply(requestBuilder)
                .into(imageview);
    }

    public static void loadResource(int url, ImageView imageview) {
        Log.i("ccc", "url:" + url);
        ImageRequests.with((BaseApplication.getContext()))
                .load(url)
                .apply(requestBuilder)
                .into(imageview);
    }

}
