package defaultpackage;

import com.landelor.camera.utils.picture.PictureInfo;

import java.util.List;

/** Pictures shown under one title (a month, or a set of similar pictures). */
public class PictureGroup {

    public String title;
    public List<PictureInfo> pictures;

    public PictureGroup(String title, List<PictureInfo> pictures) {
        this.title = title;
        this.pictures = pictures;
    }
}
