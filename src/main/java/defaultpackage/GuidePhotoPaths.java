package defaultpackage;

import java.io.File;

public class GuidePhotoPaths {

    public static String getPath(int resId) {
        File dir = new File(AppContextHolder.getContext().getFilesDir(), "guide");
        dir.mkdirs();
        return new File(dir, "guide_" + resId + ".jpg").getAbsolutePath();
    }
}
