package defaultpackage;

import android.graphics.drawable.Drawable;

import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

/** Callbacks of an image shown in a sketch image view. */
public interface DisplayListener {

    void onStarted();

    void onCompleted(Drawable drawable, ImageFrom imageFrom, DisplayInfo displayInfo);

    void onError(ErrorCause errorCause);

    void onCanceled(CancelCause cancelCause);
}
