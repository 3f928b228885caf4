package defaultpackage;

import android.support.annotation.NonNull;

public interface SelectionFilter {
    boolean accept(@NonNull FaceResult faceResult);
}
