package defaultpackage;

import com.landelor.camera.utils.picture.PictureInfo;

import java.util.ArrayList;
import java.util.List;

/** The pictures taken on one date, with their count. */
public class DateGroup {

    public String date;
    public List<PictureInfo> pictures = new ArrayList<>();
    public int count;

    public DateGroup(String date) {
        this.date = date;
    }

    public void add(PictureInfo picture) {
        pictures.add(picture);
        count = pictures.size();
    }
}
