package defaultpackage;

import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.bean.face.FacePoint;

import java.util.ArrayList;
import java.util.List;

/** Flattens a face's contours to x,y pairs in the bean's contour order, for the age effect. */
public class FaceContourUtils {

    public static float[] toContourArray(CommonFaceBean bean) {
        List<List<FacePoint>> contours = new ArrayList<>();
        contours.add(bean.faceOval);
        contours.add(bean.leftEyeBrowTop);
        contours.add(bean.leftEyeBrowBottom);
        contours.add(bean.rightEyeBrowTop);
        contours.add(bean.rightEyeBrowBottom);
        contours.add(bean.leftEye);
        contours.add(bean.rightEye);
        contours.add(bean.upperLipTop);
        contours.add(bean.upperLipBottom);
        contours.add(bean.lowLipTop);
        contours.add(bean.lowLipBottom);
        contours.add(bean.noseBridge);
        contours.add(bean.noseBottom);
        int n = 0;
        for (List<FacePoint> c : contours) {
            n += c == null ? 0 : c.size();
        }
        float[] out = new float[n * 2];
        int i = 0;
        for (List<FacePoint> c : contours) {
            if (c == null) {
                continue;
            }
            for (FacePoint p : c) {
                out[i++] = p.x;
                out[i++] = p.y;
            }
        }
        return out;
    }
}
