/*
 * Sends ad, page-event, activity, key-behavior, next-day-stay and LTV reports to remote services
 * as the upload listener for PageTracker. Each method fills a request bean with app and device
 * details, sends it through an RxJava pipeline on the io scheduler, and reports the outcome to a
 * ResultCallback. Behavior methods also log analytics events through EventTracker and update
 * ActiveGuard flags, so later calls that check those flags return early. Error code "802" is
 * reported to the callback as success with a null value, and other ApiException errors go to
 * onFailure with their display message.
 */
package defaultpackage;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.landelor.base.http.Exception.ApiException;
import com.obterel.xy.bean.SecondDayStayRequest;
import com.zentetec.common.service.bean.ActiveUploadBean;
import com.zentetec.common.service.bean.AdUploadRequest;
import com.zentetec.common.service.bean.BehaviorUploadBean;
import com.zentetec.common.service.bean.ClickUploadBean;
import com.zentetec.common.service.bean.DownloadUploadBean;
import com.zentetec.common.service.bean.FillUploadBean;
import com.zentetec.common.service.bean.InstallUploadBean;
import com.zentetec.common.service.bean.LogicRequestUploadBean;
import com.zentetec.common.service.bean.LtvUploadBean;
import com.zentetec.common.service.bean.PageEventUploadBean;
import com.zentetec.common.service.bean.RequestUploadBean;
import com.zentetec.common.service.bean.ShowUploadBean;
import com.zentetec.common.service.bean.URKLUploadBean;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One shared instance implements every PageTracker.UploadListener callback; it holds no fields of
 * its own, so all state lives in the static helpers it calls.
 */
public class AdDataUploader implements PageTracker.UploadListener {

    /**
     * Holder-class singleton: the JVM builds INSTANCE only when this nested class is first loaded,
     * which happens on the first getInstance call, and class initialization makes that single
     * build thread-safe.
     */
    public static class InstanceHolder {
        public static AdDataUploader INSTANCE = new AdDataUploader();
    }

    /**
     * Returns the single shared uploader; the private constructor below leaves this as the only
     * way to obtain one.
     */
    public static AdDataUploader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AdDataUploader() {
    }

    /**
     * Compares as strings, so a null code gives false, and only the exact text "802" gives true.
     * Every error handler in this class uses it to decide between onSuccess(null) and onFailure.
     */
    private boolean isErrorCode802(String errorcode) {
        return TextUtils.equals(errorcode, "802");
    }

    /**
     * Builds the user-agent string placed into behavior, stay and LTV requests, then escapes it so
     * that every character in the result is printable ASCII.
     */
    private String getUserAgent() {
        String userAgent = "";
        // WebSettings.getDefaultUserAgent exists only from API 17 (JELLY_BEAN_MR1), so older
        // devices go straight to the JVM's http.agent property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(AppContextHolder.getContext());
            } catch (Exception e) {
                // If the WebView lookup throws on a supported device, the same http.agent fallback
                // as older devices is used.
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            // Chars 0x00 to 0x1f and everything from 0x7f up count as unsafe, so only the
            // printable range 0x20 to 0x7e is copied through unchanged.
            if (c <= '\u001f' || c >= '\u007f') {
                // %04x gives lowercase hex padded to four digits; a UTF-16 char never exceeds
                // 0xffff, so four digits always fit.
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 行为数据广告
     */
    @Override
    public void uploadPageEvents(List<PageEventUploadBean> adPros, PageTracker.ResultCallback listener) {
        // A null list sends nothing and never calls the listener; an empty list is still sent.
        if (adPros == null) {
            return;
        }
        // One wrapper request carries the whole list, so a batch costs a single network call.
        AdUploadRequest request = new AdUploadRequest();
        String imei = UserIdProvider.getImei(AppContextHolder.getContext());
        for (PageEventUploadBean bean : adPros) {
            // request.imei is set only while still empty, so after the first element it keeps the
            // value read once above; with an empty list the loop body never runs and imei stays
            // unset.
            if(TextUtils.isEmpty(request.imei)) {
                request.imei = imei;
            }

        }
        request.adPros = adPros;
        // The ab field is sent explicitly as an empty string on this endpoint only; the other
        // batch uploads leave it untouched.
        request.ab = "";
        // RetryTransformers.bind() is composed before the schedulers, and both subscribeOn and
        // observeOn use io, so the request and the listener callbacks run on background threads;
        // callers must switch threads before touching UI.
        ApiServiceProvider.getAdService().pageEvents(request)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(value -> {
                    listener.onSuccess(value);
                }, e -> {
                    // Only ApiException reaches the listener here; any other throwable ends the
                    // stream with no callback at all.
                    if (e instanceof ApiException) {
                        if (isErrorCode802(((ApiException)e).getCode())) {
                            // Code "802" is handed on as success with a null value, so callbacks
                            // must accept null results.
                            listener.onSuccess(null);
                        } else {
                            listener.onFailure(((ApiException) e).getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * 关键行为上报
     */
    @Override
    public void uploadBehaviorAction(BehaviorUploadBean bean, PageTracker.ResultCallback listener) {
        // When ActiveGuard blocks the key-point report, the method returns before building or
        // sending anything, and the "key" page event at the end is not logged either.
        if (ActiveGuard.isKeyPointBlocked()) {
            return;
        }
        // The caller's bean is filled in place; app name, version and Android ID are set
        // unconditionally, overwriting whatever the caller put there.
        bean.appname = AppContextHolder.getAppName();
        bean.version = AppVersion.getVersionName(AppContextHolder.getContext());
        bean.androidId = UserIdProvider.getAndroidId(AppContextHolder.getContext());
        // OAID is copied only when non-empty, so an existing oaid on the bean survives when
        // ReportGate has none.
        String oaid = ReportGate.getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            bean.oaid = oaid;
        }
        bean.ua = getUserAgent();
        // Event type 25 marks a key-point report; the active-user methods send 0 on the same
        // endpoints.
        bean.event_type = 25;
        // IMEI and MAC are added only when ReportGate allows device identifiers; otherwise the
        // bean keeps whatever values the caller gave it.
        if (ReportGate.canCollectDeviceIds()) {
            String imei = UserIdProvider.getImei(AppContextHolder.getContext());
            if (!TextUtils.isEmpty(imei)) {
                bean.imei = imei;
            }
            String mac = UserIdProvider.getMac();
            // A MAC of 02:00:00:00:00:00 is the fixed value Android returns when the real address
            // is hidden, so it is treated like an empty MAC and not sent.
            if (!TextUtils.isEmpty(mac) && !TextUtils.equals(mac, "02:00:00:00:00:00")) {
                bean.mac = mac;
            }
        }
        // Key-point reports use the behavior endpoint; the Kb variant below sends the same fields
        // to behaviorKb.
        ApiServiceProvider.getService().behavior(bean)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // On success the listener is never called; success is recorded only
                        // through analytics events and the ActiveGuard flag.
                        EventTracker.reportEvent("UserKeyReturn", "true");
                        // IncomReturn is the last eCPM divided by 1000 before formatting, so 2500
                        // becomes 2.5; the two ad-time fields are "1" or "0" flags from
                        // PageTracker, not counts.
                        EventTracker.reportEvent("KeyPointReturn",
                                "success", "true",
                                "IncomReturn",
                                NumberFormatter.format(PageTracker.getInstance().getLastEcpm() / 1000.0),
                                "StandardADTimes",
                                PageTracker.getInstance().hasStandardAd() ? "1" : "0",
                                "CollectedADTimes",
                                PageTracker.getInstance().hasCollectedAd() ? "1" : "0");
                        
                        // Marking the key point done makes later checks of isKeyPointBlocked block
                        // repeats, judging by its use at the top of this method.
                        ActiveGuard.markKeyPointDone();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The listener is told first; the analytics branch below then runs for
                        // every throwable, including non-ApiException ones, which get code "null"
                        // and a null message.
                        if (e instanceof ApiException) {
                            if (isErrorCode802(((ApiException) e).getCode())) {
                                listener.onSuccess(null);
                            } else {
                                listener.onFailure(((ApiException) e).getDisplayMessage());
                            }
                        }

                        String code = e instanceof ApiException
                                ? ((ApiException) e).getCode()
                                : "null";
                        String message = e instanceof ApiException
                                ? ((ApiException) e).getDisplayMessage()
                                : null;
                        // Code "400" with that specific display message is treated like success
                        // for tracking: a true UserKeyReturn is logged and the key point is marked
                        // done, though the listener above has already received onFailure.
                        if (TextUtils.equals("400", code) && TextUtils.equals("已试用", message)) {
                            EventTracker.reportEvent("UserKeyReturn", "true");
                            ActiveGuard.markKeyPointDone();
                        } else {
                            // Every other error, including "802" and network failures, logs a
                            // false result with FalseReason "InterfaceFalse" and leaves the key
                            // point unmarked so a later call can try again.
                            EventTracker.reportEvent("UserKeyReturn", "false");
                            EventTracker.reportEvent("KeyPointReturn",
                                    "success", "false",
                                    "IncomReturn",
                                    NumberFormatter.format(PageTracker.getInstance().getLastEcpm() / 1000.0),
                                    "FalseReason", "InterfaceFalse",
                                    "StandardADTimes",
                                    PageTracker.getInstance().hasStandardAd() ? "1" : "0",
                                    "CollectedADTimes",
                                    PageTracker.getInstance().hasCollectedAd() ? "1" : "0");
                        }
                    }
                });
            // This runs right after subscribing, not when the response arrives, so the "key" page
            // event is logged whether or not the upload later succeeds.
            PageTracker.getInstance().reportPageEvent("key", new String[0]);
    }

    /**
     * 次留上报
     */
    @Override
    public void uploadBehaviorExit(BehaviorUploadBean bean, PageTracker.ResultCallback listener) {
        // Exit simply delegates to the next-day-stay upload, so it inherits that method's blocking
        // and day checks.
        uploadBehaviorStop(bean, listener);
    }



    /**
     * 关键行为上报（Kb）
     */
    @Override
    public void uploadBehaviorPause(BehaviorUploadBean bean, PageTracker.ResultCallback listener) {
        // The Kb key-point path shares the same isKeyPointBlocked guard and markKeyPointDone flag
        // as uploadBehaviorAction, so whichever succeeds first blocks the other.
        if (ActiveGuard.isKeyPointBlocked()) {
            return;
        }
        bean.appname = AppContextHolder.getAppName();
        bean.version = AppVersion.getVersionName(AppContextHolder.getContext());
        bean.androidId = UserIdProvider.getAndroidId(AppContextHolder.getContext());
        String oaid = ReportGate.getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            bean.oaid = oaid;
        }
        bean.ua = getUserAgent();
        bean.event_type = 25;
        if (ReportGate.canCollectDeviceIds()) {
            String imei = UserIdProvider.getImei(AppContextHolder.getContext());
            if (!TextUtils.isEmpty(imei)) {
                bean.imei = imei;
            }
            String mac = UserIdProvider.getMac();
            if (!TextUtils.isEmpty(mac) && !TextUtils.equals(mac, "02:00:00:00:00:00")) {
                bean.mac = mac;
            }
        }
        // Sends to behaviorKb instead of behavior; the bean setup above matches
        // uploadBehaviorAction except that no "key" page event is logged afterwards.
        ApiServiceProvider.getService().behaviorKb(bean)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Events carry a "Kb" suffix so this endpoint's results can be told apart
                        // from the behavior endpoint in analytics.
                        EventTracker.reportEvent("UserKeyReturnKb", "true");
                        EventTracker.reportEvent("KeyPointReturnKb",
                                "success", "true",
                                "IncomReturn",
                                NumberFormatter.format(PageTracker.getInstance().getLastEcpm() / 1000.0),
                                "StandardADTimes",
                                PageTracker.getInstance().hasStandardAd() ? "1" : "0",
                                "CollectedADTimes",
                                PageTracker.getInstance().hasCollectedAd() ? "1" : "0");
                        
                        ActiveGuard.markKeyPointDone();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Callback handling matches the behavior path: "802" becomes
                        // onSuccess(null), other ApiException errors go to onFailure, and anything
                        // else skips the listener.
                        if (e instanceof ApiException) {
                            if (isErrorCode802(((ApiException) e).getCode())) {
                                listener.onSuccess(null);
                            } else {
                                listener.onFailure(((ApiException) e).getDisplayMessage());
                            }
                        }

                        String code = e instanceof ApiException
                                ? ((ApiException) e).getCode()
                                : "null";
                        String message = e instanceof ApiException
                                ? ((ApiException) e).getDisplayMessage()
                                : null;
                        // The same "400" plus message pair counts as done here, marking the shared
                        // key point and logging a true Kb result.
                        if (TextUtils.equals("400", code) && TextUtils.equals("已试用", message)) {
                            EventTracker.reportEvent("UserKeyReturnKb", "true");
                            ActiveGuard.markKeyPointDone();
                        } else {
                            EventTracker.reportEvent("UserKeyReturnKb", "false");
                            EventTracker.reportEvent("KeyPointReturnKb",
                                    "success", "false",
                                    "IncomReturn",
                                    NumberFormatter.format(PageTracker.getInstance().getLastEcpm() / 1000.0),
                                    "FalseReason", "InterfaceFalse",
                                    "StandardADTimes",
                                    PageTracker.getInstance().hasStandardAd() ? "1" : "0",
                                    "CollectedADTimes",
                                    PageTracker.getInstance().hasCollectedAd() ? "1" : "0");
                        }
                    }
                });
    }

    /**
     * 用户活跃上报
     */
    @Override
    public void uploadBehaviorEnter(BehaviorUploadBean bean, PageTracker.ResultCallback listener) {
        // The active-user report has its own isActiveBlocked guard, separate from the key-point
        // guard.
        if (ActiveGuard.isActiveBlocked()) {
            return;
        }
        bean.appname = AppContextHolder.getAppName();
        bean.version = AppVersion.getVersionName(AppContextHolder.getContext());
        bean.androidId = UserIdProvider.getAndroidId(AppContextHolder.getContext());
        String oaid = ReportGate.getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            bean.oaid = oaid;
        }
        bean.ua = getUserAgent();
        // Event type 0 distinguishes an activity report from the type-25 key-point reports sent to
        // the same endpoint.
        bean.event_type = 0;
        if (ReportGate.canCollectDeviceIds()) {
            String imei = UserIdProvider.getImei(AppContextHolder.getContext());
            if (!TextUtils.isEmpty(imei)) {
                bean.imei = imei;
            }
            String mac = UserIdProvider.getMac();
            if (!TextUtils.isEmpty(mac) && !TextUtils.equals(mac, "02:00:00:00:00:00")) {
                bean.mac = mac;
            }
        }
        // Active reports go to the behavior endpoint; uploadBehaviorResume sends the same payload
        // to behaviorKb.
        ApiServiceProvider.getService().behavior(bean)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Income and both ad counts are read from stored preferences at response
                        // time rather than from PageTracker, so they reflect whatever was saved
                        // last; missing counts default to 0.
                        double incom = PreferenceManager2.getInstance().getDouble("curr_ec_count");
                        int adShowCount = PreferenceManager2.getInstance().getInt("standard_cpm", 0);
                        int firstAdShowCount = PreferenceManager2.getInstance().getInt("first_n_adshow", 0);
                        // Success is reported only through analytics and guard flags; the listener
                        // is not called on this path.
                        EventTracker.reportEvent("custom_act_state", "true");
                        EventTracker.reportEvent("IActiveUserReturn",
                                "success", "true",
                                "IncomReturn",
                                NumberFormatter.format(incom / 1000.0),
                                "StandardADTimes",
                                String.valueOf(adShowCount),
                                "CollectedADTimes",
                                String.valueOf(firstAdShowCount));
                        
                        // Records the moment of success in SessionState before setting both guard
                        // flags, so the session and active-user checks see the report as done.
                        SessionState.getInstance().markActiveTime(System.currentTimeMillis());
                        ActiveGuard.markActiveReported();
                        ActiveGuard.markSessionDone();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException) {
                            if (isErrorCode802(((ApiException) e).getCode())) {
                                listener.onSuccess(null);
                            } else {
                                listener.onFailure(((ApiException) e).getDisplayMessage());
                            }
                        }

                        String code = e instanceof ApiException
                                ? ((ApiException) e).getCode()
                                : "null";
                        String message = e instanceof ApiException
                                ? ((ApiException) e).getDisplayMessage()
                                : null;
                        // For the "400" plus message case only markActiveReported is set; unlike
                        // real success, no active time is stored and markSessionDone is not
                        // called.
                        if (TextUtils.equals("400", code) && TextUtils.equals("已试用", message)) {
                            EventTracker.reportEvent("custom_act_state", "true");
                            ActiveGuard.markActiveReported();
                        } else {

                            // Failure events reread the same three preference values so the false
                            // result carries the same income and ad-count fields as a success.
                            double incom = PreferenceManager2.getInstance().getDouble("curr_ec_count");
                            int adShowCount = PreferenceManager2.getInstance().getInt("standard_cpm", 0);
                            int firstAdShowCount = PreferenceManager2.getInstance().getInt("first_n_adshow", 0);
                            EventTracker.reportEvent("custom_act_state", "false");
                            EventTracker.reportEvent("IActiveUserReturn",
                                    "success", "false",
                                    "IncomReturn",
                                    NumberFormatter.format(incom / 1000.0),
                                    "FalseReason", "InterfaceFalse",
                                    "StandardADTimes",
                                    String.valueOf(adShowCount),
                                    "CollectedADTimes",
                                    String.valueOf(firstAdShowCount));
                        }
                    }
                });
    }


    /**
     * 次留上报实现
     */
    @Override
    public void uploadBehaviorStop(BehaviorUploadBean bean, PageTracker.ResultCallback callback) {
        // Runs at most once per successful report; once markStayReported is set, isStayBlocked is
        // expected to stop further calls.
        if (ActiveGuard.isStayBlocked()) {
            return;
        }
        // A start time of zero or less means none has been recorded, so nothing is sent.
        long start = ActiveGuard.getStartTime();
        if (start <= 0) {
            return;
        }
        // Both timestamps are turned into day numbers so that only the calendar day counts, not
        // elapsed hours.
        long startDay = TimeUtils.dayOf(start);
        long todayDay = TimeUtils.dayOf(System.currentTimeMillis());
        // Only a difference of exactly one day qualifies: start on day 100 and today on day 101
        // sends the report, while the same day or day 102 returns without sending or calling back.
        boolean isSecondDay = (todayDay - startDay) == 1;
        if (!isSecondDay) {
            return;
        }
        // Builds a fresh SecondDayStayRequest and ignores the passed-in bean, so caller-supplied
        // bean fields never reach this endpoint.
        SecondDayStayRequest req = new SecondDayStayRequest();
        req.setAppname(AppContextHolder.getAppName());
        req.setVersion(AppVersion.getVersionName(AppContextHolder.getContext()));
        String oaid = ReportGate.getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            req.setOaid(oaid);
        }
        req.setUa(getUserAgent());
        // Unlike the behavior methods, the Android ID here is sent only when device identifiers
        // are allowed, together with IMEI and MAC.
        if (ReportGate.canCollectDeviceIds()) {
            req.setAndroidId(UserIdProvider.getAndroidId(AppContextHolder.getContext()));
            String imei = UserIdProvider.getImei(AppContextHolder.getContext());
            if (!TextUtils.isEmpty(imei)) {
                req.setImei(imei);
            }
            String mac = UserIdProvider.getMac();
            if (!TextUtils.isEmpty(mac) && !TextUtils.equals(mac, "02:00:00:00:00:00")) {
                req.setMac(mac);
            }
        }
        // Same retry-and-io pipeline as the other behavior uploads, aimed at the secondDayStay
        // endpoint.
        ApiServiceProvider.getService()
                .secondDayStay(req)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        double incom = PreferenceManager2.getInstance().getDouble("curr_ec_count");
                        int adShowCount = PreferenceManager2.getInstance().getInt("standard_cpm", 0);
                        int firstAdShowCount = PreferenceManager2.getInstance().getInt("first_n_adshow", 0);
                        EventTracker.reportEvent("custom_stay_state", "true");
                        EventTracker.reportEvent("IStayReturn",
                                "success", "true",
                                "IncomReturn",
                                NumberFormatter.format(incom / 1000.0),
                                "StandardADTimes",
                                String.valueOf(adShowCount),
                                "CollectedADTimes",
                                String.valueOf(firstAdShowCount));
                        // Setting this flag is the only state change on success; the callback is
                        // not invoked.
                        ActiveGuard.markStayReported();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException) {
                            if (isErrorCode802(((ApiException) e).getCode())) {
                                callback.onSuccess(null);
                            } else {
                                callback.onFailure(((ApiException) e).getDisplayMessage());
                            }
                        }

                        String code = e instanceof ApiException
                                ? ((ApiException) e).getCode()
                                : "null";
                        String message = e instanceof ApiException
                                ? ((ApiException) e).getDisplayMessage()
                                : null;
                        // The "400" plus message case also marks the stay reported, so that
                        // response ends further stay attempts just as success does.
                        if (TextUtils.equals("400", code) && TextUtils.equals("已试用", message)) {
                            EventTracker.reportEvent("custom_stay_state", "true");
                            ActiveGuard.markStayReported();
                        } else {
                            double incom = PreferenceManager2.getInstance().getDouble("curr_ec_count");
                            int adShowCount = PreferenceManager2.getInstance().getInt("standard_cpm", 0);
                            int firstAdShowCount = PreferenceManager2.getInstance().getInt("first_n_adshow", 0);
                            EventTracker.reportEvent("custom_stay_state", "false");
                            EventTracker.reportEvent("IStayReturn",
                                    "success", "false",
                                    "IncomReturn",
                                    NumberFormatter.format(incom / 1000.0),
                                    "FalseReason", "InterfaceFalse",
                                    "StandardADTimes",
                                    String.valueOf(adShowCount),
                                    "CollectedADTimes",
                                    String.valueOf(firstAdShowCount));
                        }
                    }
                });
    }

    /**
     * 用户活跃上报（Kb）
     */
    @Override
    public void uploadBehaviorResume(BehaviorUploadBean bean, PageTracker.ResultCallback listener) {
        // Kb twin of uploadBehaviorEnter, sharing the same isActiveBlocked guard and the same
        // active flags.
        if (ActiveGuard.isActiveBlocked()) {
            return;
        }
        bean.appname = AppContextHolder.getAppName();
        bean.version = AppVersion.getVersionName(AppContextHolder.getContext());
        bean.androidId = UserIdProvider.getAndroidId(AppContextHolder.getContext());
        String oaid = ReportGate.getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            bean.oaid = oaid;
        }
        bean.ua = getUserAgent();
        bean.event_type = 0;
        if (ReportGate.canCollectDeviceIds()) {
            String imei = UserIdProvider.getImei(AppContextHolder.getContext());
            if (!TextUtils.isEmpty(imei)) {
                bean.imei = imei;
            }
            String mac = UserIdProvider.getMac();
            if (!TextUtils.isEmpty(mac) && !TextUtils.equals(mac, "02:00:00:00:00:00")) {
                bean.mac = mac;
            }
        }
        // Sends the active payload with event type 0 to behaviorKb instead of behavior.
        ApiServiceProvider.getService().behaviorKb(bean)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        double incom = PreferenceManager2.getInstance().getDouble("curr_ec_count");
                        int adShowCount = PreferenceManager2.getInstance().getInt("standard_cpm", 0);
                        int firstAdShowCount = PreferenceManager2.getInstance().getInt("first_n_adshow", 0);
                        EventTracker.reportEvent("custom_act_state_kb", "true");
                        EventTracker.reportEvent("IActiveUserReturnKb",
                                "success", "true",
                                "IncomReturn",
                                NumberFormatter.format(incom / 1000.0),
                                "StandardADTimes",
                                String.valueOf(adShowCount),
                                "CollectedADTimes",
                                String.valueOf(firstAdShowCount));

                        // As on the behavior endpoint, success stores the active time and sets
                        // both the active and session flags.
                        SessionState.getInstance().markActiveTime(System.currentTimeMillis());
                        ActiveGuard.markActiveReported();
                        ActiveGuard.markSessionDone();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException) {
                            if (isErrorCode802(((ApiException) e).getCode())) {
                                listener.onSuccess(null);
                            } else {
                                listener.onFailure(((ApiException) e).getDisplayMessage());
                            }
                        }

                        String code = e instanceof ApiException
                                ? ((ApiException) e).getCode()
                                : "null";
                        String message = e instanceof ApiException
                                ? ((ApiException) e).getDisplayMessage()
                                : null;
                        // In this branch the event name is custom_act_state without the Kb suffix,
                        // unlike the success and failure events around it, and only the active
                        // flag is set.
                        if (TextUtils.equals("400", code) && TextUtils.equals("已试用", message)) {
                            EventTracker.reportEvent("custom_act_state", "true");
                            ActiveGuard.markActiveReported();
                        } else {
                            double incom = PreferenceManager2.getInstance().getDouble("curr_ec_count");
                            int adShowCount = PreferenceManager2.getInstance().getInt("standard_cpm", 0);
                            int firstAdShowCount = PreferenceManager2.getInstance().getInt("first_n_adshow", 0);
                            EventTracker.reportEvent("custom_act_state_kb", "false");
                            EventTracker.reportEvent("IActiveUserReturnKb",
                                    "success", "false",
                                    "IncomReturn",
                                    NumberFormatter.format(incom / 1000.0),
                                    "FalseReason", "InterfaceFalse",
                                    "StandardADTimes",
                                    String.valueOf(adShowCount),
                                    "CollectedADTimes",
                                    String.valueOf(firstAdShowCount));
                        }
                    }
                });
    }

    /**
     * Show records go to the fills endpoint on the ad service; the batching and error handling
     * match the other list uploads.
     */
    @Override
    public void uploadShows(List<ShowUploadBean> adPros, PageTracker.ResultCallback listener) {
        if (adPros == null) {
            return;
        }
        // A null list returns with no callback; otherwise the first IMEI lookup is attached once
        // to the whole batch.
        AdUploadRequest request = new AdUploadRequest();
        String imei = UserIdProvider.getImei(AppContextHolder.getContext());
        for (ShowUploadBean bean : adPros) {
            if(TextUtils.isEmpty(request.imei)) {
                request.imei = imei;
            }

        }
        request.adPros = adPros;
        // Errors other than ApiException reach no listener call on this path.
        ApiServiceProvider.getAdService().fills(request)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(value -> listener.onSuccess(value), e -> {
                    if (e instanceof ApiException) {
                        if (isErrorCode802(((ApiException)e).getCode())) {
                            listener.onSuccess(null);
                        } else {
                            listener.onFailure(((ApiException) e).getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Download records batched into one request for the downloads endpoint.
     */
    @Override
    public void uploadDownloads(List<DownloadUploadBean> adPros, PageTracker.ResultCallback listener) {
        if (adPros == null) {
            return;
        }
        AdUploadRequest request = new AdUploadRequest();
        String imei = UserIdProvider.getImei(AppContextHolder.getContext());
        for (DownloadUploadBean bean : adPros) {
            if(TextUtils.isEmpty(request.imei)) {
                request.imei = imei;
            }

        }
        request.adPros = adPros;
        // On error only ApiException is handed to the listener; "802" becomes onSuccess(null).
        ApiServiceProvider.getAdService().downloads(request)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(value -> {
                    listener.onSuccess(value);
                }, e -> {
                    if (e instanceof ApiException) {
                        if (isErrorCode802(((ApiException)e).getCode())) {
                            listener.onSuccess(null);
                        } else {
                            listener.onFailure(((ApiException) e).getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Fill records go to fillRecords, which is a different endpoint from the fills call used for
     * show records above.
     */
    @Override
    public void uploadFills(List<FillUploadBean> adPros, PageTracker.ResultCallback listener) {
        if (adPros == null) {
            return;
        }
        AdUploadRequest request = new AdUploadRequest();
        String imei = UserIdProvider.getImei(AppContextHolder.getContext());
        for (FillUploadBean bean : adPros) {
            if(TextUtils.isEmpty(request.imei)) {
                request.imei = imei;
            }

        }
        request.adPros = adPros;
        // Same retry and io scheduling as the other batch uploads.
        ApiServiceProvider.getAdService().fillRecords(request)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(value -> {
                    listener.onSuccess(value);
                }, e -> {
                    if (e instanceof ApiException) {
                        if (isErrorCode802(((ApiException)e).getCode())) {
                            listener.onSuccess(null);
                        } else {
                            listener.onFailure(((ApiException) e).getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Daily-activity upload: takes one bean instead of a list, and a null bean returns without
     * calling back.
     */
    @Override
    public void uploadActive(ActiveUploadBean bean, PageTracker.ResultCallback listener) {
        if (bean == null) {
            return;
        }
        // An IMEI already on the bean is kept; a lookup happens only when it is empty.
        if(TextUtils.isEmpty(bean.imei)) {
            bean.imei = UserIdProvider.getImei(AppContextHolder.getContext());
        }

        // Uses DailyResponseTransformers instead of RetryTransformers, so response handling for
        // this endpoint is set up differently from the other uploads.
        ApiServiceProvider.getAdService().dayAlive(bean)
                .compose(DailyResponseTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(value -> {
                    listener.onSuccess(value);
                }, e -> {
                    if (e instanceof ApiException) {
                        if (isErrorCode802(((ApiException)e).getCode())) {
                            listener.onSuccess(null);
                        } else {
                            listener.onFailure(((ApiException) e).getDisplayMessage());
                        }
                    } else {
                        // Unlike most uploads, non-ApiException errors also reach onFailure, using
                        // the exception message or "day alive failed" when that message is empty
                        // or null.
                        listener.onFailure(TextUtils.isEmpty(e.getMessage()) ? "day alive failed" : e.getMessage());
                    }
                });
    }

    /**
     * Ad request records batched into one call to the requests endpoint.
     */
    @Override
    public void uploadRequests(List<RequestUploadBean> adPros, PageTracker.ResultCallback listener) {
        if (adPros == null) {
            return;
        }
        AdUploadRequest request = new AdUploadRequest();
        String imei = UserIdProvider.getImei(AppContextHolder.getContext());
        for (RequestUploadBean bean : adPros) {
            if(TextUtils.isEmpty(request.imei)) {
                request.imei = imei;
            }

        }
        request.adPros = adPros;
        // Only ApiException errors are passed on; other failures end silently.
        ApiServiceProvider.getAdService().requests(request)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(value -> {
                    listener.onSuccess(value);
                }, e -> {
                    if (e instanceof ApiException) {
                        if (isErrorCode802(((ApiException)e).getCode())) {
                            listener.onSuccess(null);
                        } else {
                            listener.onFailure(((ApiException) e).getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Logic-request records are sent to their own logicRequests endpoint with the same batching.
     */
    @Override
    public void uploadLogicRequests(List<LogicRequestUploadBean> adPros, PageTracker.ResultCallback listener) {
        if (adPros == null) {
            return;
        }
        AdUploadRequest request = new AdUploadRequest();
        String imei = UserIdProvider.getImei(AppContextHolder.getContext());
        for (LogicRequestUploadBean bean : adPros) {
            if(TextUtils.isEmpty(request.imei)) {
                request.imei = imei;
            }

        }
        request.adPros = adPros;
        // Both result paths call the listener here, because the else branch below covers non-API
        // errors.
        ApiServiceProvider.getAdService().logicRequests(request)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(value -> {
                    listener.onSuccess(value);
                }, e -> {
                    if (e instanceof ApiException) {
                        if (isErrorCode802(((ApiException)e).getCode())) {
                            listener.onSuccess(null);
                        } else {
                            listener.onFailure(((ApiException) e).getDisplayMessage());
                        }
                    } else {
                        // The fallback text " failed" is used when a non-API error has an empty or
                        // null message.
                        listener.onFailure(TextUtils.isEmpty(e.getMessage()) ? " failed" : e.getMessage());
                    }
                });
    }

    /**
     * Install records batched for the installs endpoint.
     */
    @Override
    public void uploadInstalls(List<InstallUploadBean> adPros, PageTracker.ResultCallback listener) {
        if (adPros == null) {
            return;
        }
        AdUploadRequest request = new AdUploadRequest();
        String imei = UserIdProvider.getImei(AppContextHolder.getContext());
        for (InstallUploadBean bean : adPros) {
            if(TextUtils.isEmpty(request.imei)) {
                request.imei = imei;
            }

        }
        request.adPros = adPros;
        // Same retry pipeline; non-ApiException failures reach no listener call.
        ApiServiceProvider.getAdService().installs(request)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(value -> {
                    listener.onSuccess(value);
                }, e -> {
                    if (e instanceof ApiException) {
                        if (isErrorCode802(((ApiException)e).getCode())) {
                            listener.onSuccess(null);
                        } else {
                            listener.onFailure(((ApiException) e).getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Click records batched for the clicks endpoint.
     */
    @Override
    public void uploadClicks(List<ClickUploadBean> adPros, PageTracker.ResultCallback listener) {
        if (adPros == null) {
            return;
        }
        AdUploadRequest request = new AdUploadRequest();
        String imei = UserIdProvider.getImei(AppContextHolder.getContext());
        for (ClickUploadBean bean : adPros) {
            if(TextUtils.isEmpty(request.imei)) {
                request.imei = imei;
            }

        }
        request.adPros = adPros;
        // Error mapping matches the other batch uploads: "802" is success with null, and other API
        // codes give the display message.
        ApiServiceProvider.getAdService().clicks(request)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(value -> {
                    listener.onSuccess(value);
                }, e -> {
                    if (e instanceof ApiException) {
                        if (isErrorCode802(((ApiException)e).getCode())) {
                            listener.onSuccess(null);
                        } else {
                            listener.onFailure(((ApiException) e).getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * No null check on bean, unlike uploadActive; the fields are filled before sending, just as in
     * the behavior methods, though no event type is set.
     */
    @Override
    public void uploadLtv(final LtvUploadBean bean, final PageTracker.ResultCallback listener) {
        bean.appname = AppContextHolder.getAppName();
        bean.version = AppVersion.getVersionName(AppContextHolder.getContext());
        bean.androidId = UserIdProvider.getAndroidId(AppContextHolder.getContext());
        String oaid = ReportGate.getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            bean.oaid = oaid;
        }
        bean.ua = getUserAgent();
        if (ReportGate.canCollectDeviceIds()) {
            String imei = UserIdProvider.getImei(AppContextHolder.getContext());
            if (!TextUtils.isEmpty(imei)) {
                bean.imei = imei;
            }
            String mac = UserIdProvider.getMac();
            if (!TextUtils.isEmpty(mac) && !TextUtils.equals(mac, "02:00:00:00:00:00")) {
                bean.mac = mac;
            }
        }
        // Both subscribers are empty, so the outcome is ignored: the listener is never called and
        // no analytics event is logged for success or failure.
        ApiServiceProvider.getService().ltv(bean)
                .compose(RetryTransformers.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    // Success on the LTV endpoint is discarded.
                    @Override
                    public void accept(String s) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                });
    }

    /**
     * No-op: the bean is ignored and the listener is never called.
     */
    @Override
    public void uploadRskl(URKLUploadBean bean, PageTracker.ResultCallback listener) {}

    /**
     * No-op: every upload is sent as soon as it is requested, so nothing is held back waiting for
     * a flush.
     */
    @Override
    public void flush() {}
}
