package com.landelor.camera.utils.picture;

import android.net.Uri;

/** One picture of the media store: id, file path, size in bytes, content uri and its list state. */
public class PictureInfo {

    public long id;
    public String path;
    public long size;
    public Uri contentUri;
    public boolean selected;
    public boolean latest;

    public PictureInfo(long id, String path, long size) {
        this.id = id;
        this.path = path;
        this.size = size;
    }

    public PictureInfo(long id, String path, long size, Uri contentUri) {
        this(id, path, size);
        this.contentUri = contentUri;
    }
}
