package defaultpackage;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.io.IOException;

/** The wallpaper the user set through the app: its preview, its video and how often one was set. */
public class WallpaperSetter {

    public static final String KEY_PREVIEW_URL = "wallpaper_preview_url";
    public static final String KEY_SET_COUNT = "wallpaper_set_count";

    public static final WallpaperSetter INSTANCE = new WallpaperSetter();

    public static WallpaperSetter getInstance() {
        return INSTANCE;
    }

    /** True when the current wallpaper is this app's live wallpaper. */
    public static boolean isWallpaperSet(Context context) {
        try {
            WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
            return info != null && context.getPackageName().equals(info.getPackageName());
        } catch (Throwable e) {
            return false;
        }
    }

    /** Opens the platform's live-wallpaper chooser on the app's video wallpaper, playing `path`; its result comes back under request code 10. */
    public static void chooseVideoWallpaper(Activity activity, String path) {
        getInstance().setVideo(path);
        activity.startActivityForResult(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, VideoWallpaperService.class)), 10);
    }

    /** Sets a picture as the platform's wallpaper. */
    public static void setImage(Context context, Drawable picture) {
        try {
            WallpaperManager.getInstance(context).setBitmap(BitmapUtils.drawableToBitmap(picture));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getCount() {
        return PreferenceHelper.getPreferences().get(KEY_SET_COUNT, 0);
    }

    public int getPreview() {
        return AppState.getSelectedWallpaperResId();
    }

    public void setPreview(int resId) {
        AppState.setSelectedWallpaperResId(resId);
        countSet();
    }

    public void setPreview(String url) {
        PreferenceHelper.getPreferences().put(KEY_PREVIEW_URL, url);
        countSet();
    }

    public String getVideo() {
        return AppState.getWallpaperVideoPath();
    }

    public void setVideo(String path) {
        AppState.setWallpaperVideoPath(path);
    }

    public void countSet() {
        PreferenceHelper.getPreferences().put(KEY_SET_COUNT, getCount() + 1);
    }
}
