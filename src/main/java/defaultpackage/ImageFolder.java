package defaultpackage;

import com.landelor.camera.image.model.ThumbnailBean;

import java.util.ArrayList;

/** A media folder (bucket) of the gallery with its pictures and its selection and delete state. */
public class ImageFolder {
    public String bucketId;
    public String path;
    public ArrayList<ThumbnailBean> thumbnails;
    public int count = -1;
    public boolean loaded;
    public boolean selected;
    public boolean deleted;
    public int remaining;

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return path;
    }

    public ArrayList<ThumbnailBean> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(ArrayList<ThumbnailBean> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public ThumbnailBean getCover() {
        return thumbnails == null || thumbnails.isEmpty() ? null : thumbnails.get(0);
    }

    public int getCount() {
        if (count >= 0) {
            return count;
        }
        return thumbnails == null ? 0 : thumbnails.size();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getImageCount() {
        return getCount();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setChecked(boolean checked) {
        this.selected = checked;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }
}
