package defaultpackage;

import com.landelor.camera.utils.picture.PictureInfo;
import com.landelor.camera.utils.picture.SimilarInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The last scan's similar pictures, screenshots and small pictures, and what the user has cleaned. */
public class ScanResults {
    public SimilarInfo similarInfo = new SimilarInfo(new ArrayList<String>(), new HashMap<String, List<PictureInfo>>());
    public List<PictureInfo> screenshotList = new ArrayList<>();
    public List<PictureInfo> smallPictureList = new ArrayList<>();

    public SimilarInfo getSimilarInfo() {
        return similarInfo;
    }

    public List<PictureInfo> getScreenshotList() {
        return screenshotList;
    }

    public List<PictureInfo> getSmallPictureList() {
        return smallPictureList;
    }

    public int scanCount;
    public boolean lastScanFinished;
    public final Map<Integer, Integer> clearedCounts = new HashMap<>();
    public double deletedSize;

    // Notes one scan of the pictures, and whether it ran to the end.
    public synchronized void record(boolean finished) {
        scanCount++;
        lastScanFinished = finished;
    }

    // Counts the pictures cleared from one list (0 similar, 1 screenshots, 2 small pictures).
    public synchronized void recordCleared(int type, Set<PictureInfo> pictures) {
        int count = pictures == null ? 0 : pictures.size();
        Integer before = clearedCounts.get(type);
        clearedCounts.put(type, (before == null ? 0 : before) + count);
    }

    public synchronized void addDeletedSize(double size) {
        deletedSize += size;
    }

    public synchronized double getDeletedSize() {
        return deletedSize;
    }
}
