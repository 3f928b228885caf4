package com.landelor.camera.utils.picture;

import java.util.List;
import java.util.Map;

/** Pictures found similar: their paths, and the groups keyed by the content uri of each group's first picture. */
public class SimilarInfo {
    public List<String> pathCollection;
    public Map<String, List<PictureInfo>> pictureInfoMap;
    public Map<String, List<PictureInfo>> groups;

    public SimilarInfo(List<String> pathCollection, Map<String, List<PictureInfo>> pictureInfoMap) {
        this.pathCollection = pathCollection;
        this.pictureInfoMap = pictureInfoMap;
        this.groups = pictureInfoMap;
    }
}
