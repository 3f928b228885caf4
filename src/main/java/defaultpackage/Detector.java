package defaultpackage;

import com.google.android.gms.tasks.Task;

import java.util.List;

/** Finds the faces in an image. */
public interface Detector {

    Task<List<DetectionResult>> detectInImage(ImageData imageData);
}
