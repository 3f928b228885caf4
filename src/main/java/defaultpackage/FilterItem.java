package defaultpackage;

import android.content.Context;

import java.io.File;

/** One downloadable filter of the filter list: its section, id, name, thumbnail and zip url. */
public class FilterItem implements FilterCallback {
    public int type;
    public Context context;
    public int id;
    public String name;
    public Object thumbnail;
    public String url;
    public boolean selected;

    public FilterItem(int type, Context context, int id, String name, Object thumbnail, String url, boolean selected) {
        this.type = type;
        this.context = context;
        this.id = id;
        this.name = name;
        this.thumbnail = thumbnail;
        this.url = url;
        this.selected = selected;
    }

    @Override
    public int getId() {
        return id;
    }

    public int getKey() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getStatName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public Object getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    /** True once the filter was picked after its ad (selectFilter); callers then show no ad mask. */
    @Override
    public boolean isLocked() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public File getFolder() {
        File dir = new File(context.getFilesDir(), "filter");
        dir.mkdirs();
        return dir;
    }

    public String getZipPath() {
        return new File(getFolder(), name + "_" + id + ".zip").getAbsolutePath();
    }

    public String getFilePath() {
        return new File(getFolder(), name + "_" + id).getAbsolutePath();
    }
}
