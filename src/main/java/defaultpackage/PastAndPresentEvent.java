package defaultpackage;

import com.landelor.base.framework.BaseResponse;
import com.landelor.camera.bean.response.PastAndPresentResponse;

/** PastLifeResultEvent built from the server's response wrapper. */
public class PastAndPresentEvent extends PastLifeResultEvent {

    public PastAndPresentEvent(BaseResponse<PastAndPresentResponse> response) {
        super(response == null ? null : response.data);
    }
}
