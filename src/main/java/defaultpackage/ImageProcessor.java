package defaultpackage;

import android.graphics.Movie;
import android.media.MediaMetadataRetriever;

import com.landelor.camera.image.model.BitmapBean;

import me.panpf.sketch.decode.ProcessException;

/**
 * Processes a decoded picture before it is shown; scale and prepare fill in a collage item's
 * size and duration from the file itself.
 */
public interface ImageProcessor {

    void process(ProcessTask task, ProcessData data) throws ProcessException;

    /** A video item (type 4): its width, height (turned by its rotation) and duration. */
    static void scale(BitmapBean bean) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(bean.path);
            int w = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            bean.degree = rotation;
            bean.width = rotation % 180 == 0 ? w : h;
            bean.height = rotation % 180 == 0 ? h : w;
            bean.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            bean.width = 0;
            bean.height = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** An animated picture (type 1): its size and the length of one loop. */
    static void prepare(BitmapBean bean) {
        Movie movie = Movie.decodeFile(bean.path);
        if (movie != null) {
            bean.width = movie.width();
            bean.height = movie.height();
            bean.duration = movie.duration();
        }
    }

    static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
