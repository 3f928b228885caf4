package defaultpackage;

import com.landelor.camera.utils.picture.PictureInfo;

import java.util.List;

/** What a picture load found: a flat list, or groups. */
public class PictureGroupResult {

    public List<PictureInfo> pictures;
    public List<PictureGroup> groups;
}
