package defaultpackage;

import com.landelor.camera.bean.response.PastAndPresentResponse;

/** Result of a past-life request that finished with no view attached; null response on failure. */
public class PastLifeResultEvent {

    public final PastAndPresentResponse response;

    public PastLifeResultEvent(PastAndPresentResponse response) {
        this.response = response;
    }

    public PastAndPresentResponse getResponse() {
        return response;
    }
}
