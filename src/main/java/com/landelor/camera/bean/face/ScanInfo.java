/*
 * Holds an image key and a list of image strings and is Serializable. The list-taking constructor
 * copies the given entries into its own list, while setImgList replaces the list with the caller's
 * instance.
 */
package com.landelor.camera.bean.face;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 设置上传图片类
 */

public class ScanInfo implements Serializable {

    public String mImgKey;
    /**
     * Starts as an empty ArrayList, so getImgList returns non-null unless setImgList is given
     * null.
     */
    public List<String> mImgList = new ArrayList<>();

    public ScanInfo() {
    }

    public String getImgKey() {
        return mImgKey;
    }

    public List<String> getImgList() {
        return mImgList;
    }

    public void setImgKey(String key) {
        this.mImgKey = key;
    }

    public void setImgList(List<String> list) {
        this.mImgList = list;
    }

    public ScanInfo (List<String> list) {
        // A null or empty argument leaves the list empty.
        if (list != null && list.size() > 0) {
            mImgList.addAll(list);
        }
    }
}
