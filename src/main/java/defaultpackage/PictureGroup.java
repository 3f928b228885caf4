package defaultpackage;

import com.landelor.camera.utils.picture.PictureInfo;

import java.util.List;

/** The pictures of one date (a month, or a set of similar pictures), with their count. */
public class PictureGroup {

    public String date;
    public List<PictureInfo> pictures;
    public int count;

    public PictureGroup(String date, List<PictureInfo> pictures) {
        this.date = date;
        this.pictures = pictures;
        this.count = pictures == null ? 0 : pictures.size();
    }
}
