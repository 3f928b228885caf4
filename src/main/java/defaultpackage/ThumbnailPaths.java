package defaultpackage;

import android.net.Uri;

import com.landelor.camera.image.model.ThumbnailBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Turns a gallery selection (thumbnail beans, paths or uris) into beans or file paths. */
public class ThumbnailPaths {

    public static List<ThumbnailBean> resolve(ArrayList<?> selection) {
        List<ThumbnailBean> beans = new ArrayList<>();
        for (Object item : selection) {
            if (item instanceof ThumbnailBean) {
                beans.add((ThumbnailBean) item);
            } else if (item != null) {
                String path = pathOf(item);
                beans.add(new ThumbnailBean(path, new File(path).length(), false, Uri.fromFile(new File(path)), beans.size(), 0));
            }
        }
        return beans;
    }

    public static List<String> toPathList(ArrayList<?> selection) {
        List<String> paths = new ArrayList<>();
        for (Object item : selection) {
            if (item != null) {
                paths.add(pathOf(item));
            }
        }
        return paths;
    }

    public static String pathOf(Object item) {
        if (item instanceof ThumbnailBean) {
            return ((ThumbnailBean) item).getPath();
        }
        if (item instanceof Uri) {
            Uri uri = (Uri) item;
            return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        }
        return String.valueOf(item);
    }
}
