package defaultpackage;

import android.widget.ImageView;

/** One picture to show in a view; commit sends it to the image loader, start does so once. */
public class ImageDisplayTask {
    public final String uri;
    public final ImageView view;
    public boolean committed;

    public ImageDisplayTask(String uri, ImageView view) {
        this.uri = uri;
        this.view = view;
    }

    /** Readies a fresh display: the next commit sends the picture again. */
    public ImageDisplayTask prepare() {
        committed = false;
        return this;
    }

    public ImageDisplayTask commit() {
        committed = true;
        ImageLoader3.with(view).load(uri).into(view);
        return this;
    }

    public void start() {
        if (!committed) {
            commit();
        }
    }
}
