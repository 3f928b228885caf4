/*
 * Event carrying a baby prediction result, posted by BabyReportCard when no view is attached to
 * show it.
 */
package defaultpackage;

import com.landelor.camera.bean.face.BabyPredictResultBean;

public class FutureBabyResultEvent {

    public BabyPredictResultBean baby;

    public FutureBabyResultEvent(BabyPredictResultBean baby){
        this.baby = baby;
    }

    public BabyPredictResultBean getBaby() {
        return baby;
    }

}
