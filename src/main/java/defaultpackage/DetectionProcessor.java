package defaultpackage;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.components.GraphicOverlay;
import com.google.android.gms.tasks.Task;

import java.util.List;

public class DetectionProcessor extends VisionProcessorBase<List<defaultpackage.DetectionResult>> {
    public final defaultpackage.Detector detector;
    public defaultpackage.DetectionListener listener;

    public DetectionProcessor() {
        defaultpackage.DetectorOptions.DetectorOptionsBuilder builder = new defaultpackage.DetectorOptions.DetectorOptionsBuilder();
        builder.setMode((2));
        defaultpackage.DetectorOptions options = builder.build();
        detector = defaultpackage.DetectorFactory.getInstance().getDetector(options);
    }

    @Override
    public Task<List<defaultpackage.DetectionResult>> detectInImage(ImageData imageData) {
        return detector.detectInImage(imageData);
    }

    @Override
    public void onSuccess(@Nullable Bitmap originalCameraImage, @NonNull List<defaultpackage.DetectionResult> results, @NonNull FrameMetadata frameMetadata, @NonNull GraphicOverlay graphicOverlay) {
        if (listener != null) {
            listener.onDetected(results);
        }
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        if (listener != null) {
            listener.onError(e);
        }
    }

    public void setDetectionListener(defaultpackage.DetectionListener listener) {
        this.listener = listener;
    }
}
