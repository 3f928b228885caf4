/*
 * Event carrying a loaded wallpaper drawable, its list index and its bean. getBean and
 * getWallpaper return the same bean, and reset removes the event from the default EventBus sticky
 * store.
 */
package defaultpackage;

import android.graphics.drawable.Drawable;

import com.landelor.camera.bean.WallPaperBean;

public class PhotoLoadEvent {
    public int index;
    public Drawable drawable;
    public WallPaperBean bean;

    public PhotoLoadEvent(int index, Drawable drawable, WallPaperBean bean){
        this.drawable = drawable;
        this.index = index;
        this.bean = bean;
    }

    public int getIndex() {
        return index;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public WallPaperBean getBean() {
        return bean;
    }

    public WallPaperBean getWallpaper() {
        return bean;
    }

    /** Marks the event as handled: a sticky copy is dropped from the bus. */
    public void reset() {
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(this);
    }
}
