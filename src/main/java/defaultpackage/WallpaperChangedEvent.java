/*
 * Event object carrying an integer wallpaper change type, read back through getType.
 */
package defaultpackage;

import com.landelor.camera.bean.WallPaperBean;

public class WallpaperChangedEvent {
    public int type;

    public WallpaperChangedEvent(int type, WallPaperBean data) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
