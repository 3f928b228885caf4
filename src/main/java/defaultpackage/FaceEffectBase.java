package defaultpackage;

import android.content.Context;

import com.landelor.camera.bean.face.BabyInputBean;
import com.landelor.camera.bean.face.BaseFaceResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;
import com.components.OldifyDecorationContainer;
import com.ox.gl.view.SurfaceView;
import com.ox.gpuimage.AdjustGPUImageView;

public abstract class FaceEffectBase {
    public FaceEffectBase(Context context, BabyInputBean babyInputBean) {
    }

    public FaceEffectBase(Context context, BaseFaceResultBean baseFaceResultBean, String intentCaller) {
    }

    public FaceEffectBase(Context context, BaseFaceScanBean baseFaceScanBean, String textValue, float contorl) {
    }

    public FaceEffectBase(
            Context context,
            BaseFaceScanBean baseFaceScanBean,
            String intentCaller,
            String textValue,
            String effect,
            SurfaceView smiletagDrawView,
            AdjustGPUImageView adjustGPUImageView,
            OldifyDecorationContainer mFaceSlimContainer) {
    }
}
