/*
 * Pairs a landmark type code with its 3D position in final fields. toString builds its text
 * through zzfx under the label FirebaseVisionFaceLandmark, listing both fields.
 */
package defaultpackage;

import android.support.annotation.NonNull;

import com.google.android.gms.internal.firebase_ml.zzfx;

public class FaceLandmark {
    public final int type;
    public final Point3D position;

    public FaceLandmark(int type, @NonNull Point3D position) {
        this.type = type;
        this.position = position;
    }

    @Override
    public String toString() {
        return zzfx.zzau("FirebaseVisionFaceLandmark").zzb("type", this.type).zzh("position", this.position).toString();
    }
}
