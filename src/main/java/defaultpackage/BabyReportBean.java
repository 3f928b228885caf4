package defaultpackage;

import com.landelor.camera.bean.face.BabyPredictResultBean;

public class BabyReportBean extends BabyPredictResultBean.BabyBean {
}
