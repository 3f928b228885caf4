package defaultpackage;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.landelor.camera.image.model.BitmapBean;
import com.landelor.camera.image.model.ThumbnailBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class BitmapDecoder {

    private static final DisplayMetrics METRICS = metrics();
    public static int screenWidth = METRICS.widthPixels;
    public static int screenHeight = METRICS.heightPixels;
    public static int cellSize = screenWidth;
    public static float baseSize = Math.min(screenWidth, screenHeight);
    public static int maxSize = Math.max(screenWidth, screenHeight);
    private static final float BASE_AREA = 4000000f;

    public interface SaveCallback {
        void onSaved(String file, Uri uri, int state);
    }

    private static DisplayMetrics metrics() {
        Context context = AppContextHolder.getContext();
        if (context != null) return context.getResources().getDisplayMetrics();
        DisplayMetrics dm = new DisplayMetrics();
        dm.widthPixels = 1080;
        dm.heightPixels = 1920;
        return dm;
    }

    public static Bitmap decode(String path) {
        if (path == null) return null;
        return decodeSampled(path, maxSize, maxSize);
    }

    public static Bitmap decodeFile(String path) {
        if (path == null) return null;
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decode(BitmapBean bean, int size) {
        Bitmap bitmap = decodeSampled(bean.path, size, size);
        if (bitmap != null && bean.degree != 0) {
            bitmap = rotate(bitmap, bean.degree);
        }
        return bitmap;
    }

    public static ArrayList<Bitmap> decodeAll(ArrayList<BitmapBean> beans) {
        ArrayList<Bitmap> result = new ArrayList<>();
        int size = beans.isEmpty() ? maxSize : Math.max(1, maxSize / beans.size());
        for (BitmapBean bean : beans) {
            result.add(decode(bean, size));
        }
        return result;
    }

    public static Bitmap compress(Bitmap bitmap, int quality) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result == null ? bitmap : result;
    }

    public static String toBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String encodeToString(Bitmap bitmap) {
        return toBase64(bitmap);
    }

    public static String encodeBase64(Bitmap bitmap) {
        return toBase64(bitmap);
    }

    public static boolean save(String path, Bitmap bitmap) {
        if (path == null || bitmap == null || bitmap.isRecycled()) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        Bitmap.CompressFormat format = path.toLowerCase(Locale.US).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean saveToFile(String path, Bitmap bitmap) {
        return save(path, bitmap);
    }

    public static boolean saveBitmap(String path, Bitmap bitmap) {
        return save(path, bitmap);
    }

    public static boolean saveBitmap(Activity activity, Bitmap bitmap, String directory, String name, SaveCallback callback) {
        String path = name.startsWith(File.separator) ? name : directory + File.separator + name;
        if (!save(path, bitmap)) return false;
        Uri uri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception ignored) {
        }
        if (uri == null) uri = Uri.fromFile(new File(path));
        if (callback != null) callback.onSaved(path, uri, 0);
        return true;
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(time));
    }

    public static Bitmap rotate(Bitmap bitmap, float degree) {
        if (bitmap == null || degree % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap scale(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) return null;
        float ratio = Math.min(maxWidth * 1f / bitmap.getWidth(), maxHeight * 1f / bitmap.getHeight());
        if (ratio >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * ratio)),
                Math.max(1, (int) (bitmap.getHeight() * ratio)), true);
    }

    public static float getBaseArea() {
        return BASE_AREA;
    }

    public static float computeScale(int width, int height, int count) {
        float area = (float) width * height * count;
        return area > BASE_AREA ? (float) Math.sqrt(area / BASE_AREA) : 1f;
    }

    public static Bitmap createMaskBitmap(RectF rect, Bitmap source) {
        int w = Math.max(1, Math.round(rect.width()));
        int h = Math.max(1, Math.round(rect.height()));
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (source != null) {
            new Canvas(mask).drawBitmap(source, null, new RectF(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return mask;
    }

    private static final String BUCKET_ID = MediaStore.Images.Media.BUCKET_ID;

    private static ArrayList<ThumbnailBean> query(Context context, Uri table, String selection, String[] args, int type) {
        ArrayList<ThumbnailBean> list = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED};
        try (Cursor c = context.getContentResolver().query(table, projection, selection, args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (c == null) return list;
            while (c.moveToNext()) {
                ThumbnailBean bean = new ThumbnailBean(c.getString(1), c.getLong(2), false,
                        Uri.withAppendedPath(table, String.valueOf(c.getLong(0))), list.size(), type);
                bean.setDateModified(c.getLong(3) * 1000L);
                list.add(bean);
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    private static ArrayList<ThumbnailBean> images(Context context, String bucketId, String extraSelection) {
        String selection = bucketId == null ? extraSelection
                : BUCKET_ID + "=?" + (extraSelection == null ? "" : " AND " + extraSelection);
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection,
                bucketId == null ? null : new String[]{bucketId}, 0);
    }

    private static ArrayList<ThumbnailBean> videos(Context context, String bucketId) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                bucketId == null ? null : MediaStore.Video.Media.BUCKET_ID + "=?",
                bucketId == null ? null : new String[]{bucketId}, 4);
    }

    private static ArrayList<ThumbnailBean> recent(Context context, String bucketId, boolean withVideo) {
        long since = System.currentTimeMillis() / 1000L - 30L * 24 * 3600;
        ArrayList<ThumbnailBean> list = images(context, bucketId, MediaStore.MediaColumns.DATE_MODIFIED + ">=" + since);
        if (withVideo) list.addAll(query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                (bucketId == null ? "" : MediaStore.Video.Media.BUCKET_ID + "=? AND ")
                        + MediaStore.MediaColumns.DATE_MODIFIED + ">=" + since,
                bucketId == null ? null : new String[]{bucketId}, 4));
        return list;
    }

    private static ArrayList<ThumbnailBean> nameFiltered(Context context, String bucketId, String nameFilter) {
        ArrayList<ThumbnailBean> result = new ArrayList<>();
        for (ThumbnailBean bean : images(context, bucketId, null)) {
            if (bean.getPath() != null && bean.getPath().toLowerCase(Locale.US).contains(nameFilter)) {
                result.add(bean);
            }
        }
        return result;
    }

    public static ArrayList<ThumbnailBean> queryThumbnailsMode0(Context context, String bucketId) {
        return images(context, bucketId, null);
    }

    public static ArrayList<ThumbnailBean> queryThumbnailsMode1(Context context, String bucketId) {
        return nameFiltered(context, bucketId, "camera");
    }

    public static ArrayList<ThumbnailBean> queryThumbnailsMode2(Context context, String bucketId) {
        return nameFiltered(context, bucketId, "screenshot");
    }

    public static ArrayList<ThumbnailBean> queryThumbnailsMode3(Context context, String bucketId) {
        ArrayList<ThumbnailBean> list = images(context, bucketId, null);
        list.addAll(videos(context, bucketId));
        return list;
    }

    public static ArrayList<ThumbnailBean> queryThumbnailsMode4(Context context, String bucketId) {
        return recent(context, bucketId, false);
    }

    public static ArrayList<ThumbnailBean> loadAllPhotos(Context context, String bucketId) {
        return images(context, bucketId, null);
    }

    public static ArrayList<ThumbnailBean> loadCameraPhotos(Context context, String bucketId) {
        return nameFiltered(context, bucketId, "camera");
    }

    public static ArrayList<ThumbnailBean> loadScreenshotPhotos(Context context, String bucketId) {
        return nameFiltered(context, bucketId, "screenshot");
    }

    public static ArrayList<ThumbnailBean> loadPhotosByPath(Context context, String bucketId, String path) {
        return path == null ? images(context, bucketId, null) : nameFiltered(context, bucketId, path.toLowerCase(Locale.US));
    }

    public static ArrayList<ThumbnailBean> loadRecentPhotos(Context context, String bucketId, boolean withVideo) {
        return recent(context, bucketId, withVideo);
    }

    private static boolean deleteBean(Context context, ThumbnailBean bean) {
        boolean deleted = bean.getPath() != null && new File(bean.getPath()).delete();
        try {
            if (bean.getUri() != null) {
                deleted |= context.getContentResolver().delete(bean.getUri(), null, null) > 0;
            }
        } catch (Exception ignored) {
        }
        return deleted;
    }

    public static int process(Context context, ImageFolder folder, ThumbnailCallback<ThumbnailBean> callback) {
        ArrayList<ThumbnailBean> beans = folder.getThumbnails();
        if (beans == null) beans = images(context, folder.getBucketId(), null);
        return process(context, beans, callback, true);
    }

    public static int process(Context context, java.util.List<ThumbnailBean> beans, ThumbnailCallback<ThumbnailBean> callback, boolean notify) {
        int changed = 0;
        for (ThumbnailBean bean : beans) {
            boolean deleted = deleteBean(context, bean);
            if (deleted) changed++;
            if (callback != null) callback.onItemChecked(bean, deleted);
        }
        if (callback != null) callback.onFinished(notify);
        return changed;
    }

    public static int deleteThumbnails(Context context, java.util.List<String> paths, ThumbnailCallback<ThumbnailBean> callback, boolean notify) {
        ArrayList<ThumbnailBean> beans = new ArrayList<>();
        for (String path : paths) {
            beans.add(new ThumbnailBean(path, new File(path).length(), false, Uri.fromFile(new File(path)), beans.size(), 0));
        }
        return process(context, beans, callback, notify);
    }

    private static ArrayList<ImageFolder> folders(Context context, String nameFilter) {
        Map<String, ImageFolder> map = new LinkedHashMap<>();
        String[] projection = {BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String id = c.getString(0);
                String name = c.getString(1);
                if (id == null || map.containsKey(id)) continue;
                if (nameFilter != null && (name == null || !name.toLowerCase(Locale.US).contains(nameFilter))) continue;
                ArrayList<ThumbnailBean> beans = images(context, id, null);
                ImageFolder folder = new ImageFolder();
                folder.setBucketId(id);
                folder.setPath(name);
                folder.setThumbnails(beans);
                map.put(id, folder);
            }
        } catch (Exception ignored) {
        }
        return new ArrayList<>(map.values());
    }

    public static ArrayList<ImageFolder> loadAllFolders(Context context) {
        return folders(context, null);
    }

    public static ArrayList<ImageFolder> loadCameraFolders(Context context) {
        return folders(context, "camera");
    }

    public static ArrayList<ImageFolder> loadScreenshotFolders(Context context) {
        return folders(context, "screenshot");
    }

    public static ArrayList<ImageFolder> loadRecentFolders(Context context, boolean withVideo) {
        ImageFolder folder = new ImageFolder();
        ArrayList<ThumbnailBean> beans = images(context, null, null);
        if (withVideo) beans.addAll(videos(context, null));
        folder.setBucketId(null);
        folder.setPath("recent");
        folder.setThumbnails(beans);
        ArrayList<ImageFolder> list = new ArrayList<>();
        list.add(folder);
        return list;
    }
}
