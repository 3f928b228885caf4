package defaultpackage;

import com.landelor.base.framework.BaseResponse;
import com.obterel.xy.bean.SecondDayStayRequest;
import com.zentetec.common.service.bean.ActiveUploadBean;
import com.zentetec.common.service.bean.AdUploadRequest;
import com.zentetec.common.service.bean.BehaviorUploadBean;
import com.zentetec.common.service.bean.DailyResponseBean;
import com.zentetec.common.service.bean.LtvUploadBean;

import io.reactivex.Observable;

public interface CollectorApi {
    @PostPath("/collector/collector/event")
    Observable<BaseResponse<String>> sendEvent(@JsonBody AdUploadRequest adUploadRequest);

    @PostPath("/collector/collector/adClick")
    Observable<BaseResponse<String>> reportAdClick(@JsonBody AdUploadRequest adUploadRequest);

    @PostPath("/collector/collector/adrequest")
    Observable<BaseResponse<String>> reportAdRequest(@JsonBody AdUploadRequest adUploadRequest);

    @PostPath("/collector/collector/activation/try")
    Observable<BaseResponse<String>> tryActivation(@JsonBody BehaviorUploadBean behaviorUploadBean);

    @PostPath("/collector/collector/adShow")
    Observable<BaseResponse<String>> reportAdShow(@JsonBody AdUploadRequest adUploadRequest);

    @PostPath("/collector/collector/adDownload")
    Observable<BaseResponse<String>> reportAdDownload(@JsonBody AdUploadRequest adUploadRequest);

    @PostPath("/collector/collector/activation/user/2/1")
    Observable<BaseResponse<String>> reportSecondDayStay(@JsonBody SecondDayStayRequest secondDayStayRequest);

    @PostPath("/collector/collector/dayAlive/v2")
    Observable<BaseResponse<DailyResponseBean>> reportDailyAlive(@JsonBody ActiveUploadBean activeUploadBean);

    @PostPath("/collector/collector/adFlow")
    Observable<BaseResponse<String>> reportAdFlow(@JsonBody AdUploadRequest adUploadRequest);

    @PostPath("/collector/collector/anchoring/kb")
    Observable<BaseResponse<String>> reportAnchoringKb(@JsonBody BehaviorUploadBean behaviorUploadBean);

    @PostPath("/collector/collector/activation/ulttl")
    Observable<BaseResponse<String>> reportLtvTrial(@JsonBody LtvUploadBean ltvUploadBean);

    @PostPath("/collector/collector/adFill")
    Observable<BaseResponse<String>> reportAdFill(@JsonBody AdUploadRequest adUploadRequest);

    @PostPath("/collector/collector/adInstall")
    Observable<BaseResponse<String>> reportAdInstall(@JsonBody AdUploadRequest adUploadRequest);
}
