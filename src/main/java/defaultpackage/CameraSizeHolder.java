package defaultpackage;

import android.annotation.SuppressLint;
import android.support.annotation.RequiresPermission;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

@SuppressLint("MissingPermission")
public class CameraSizeHolder {
    @SuppressLint("MissingPermission")
    @RequiresPermission("android.permission.CAMERA")
    public CameraSizeHolder start() throws IOException {
        throw null;
    }

    public Size getPreviewSize() {
        throw null;
    }
}
