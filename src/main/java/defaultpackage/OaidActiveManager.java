/*
 * Sends a one-time "active user" registration to a backend, with the device's OAID when one can be
 * obtained, and publishes the outcome as an OaidEvent on an event bus. refreshOaid is the entry
 * point: it stops early while offline, once sending is turned off, or when userState reports
 * rejection. Otherwise it uses the cached oaid, asks MiitHelper for one and continues from its
 * callback, or goes on without one. activeUser builds the request, allows one request at a time
 * and, on success, stores attribution fields from the response map. On failure it counts 400
 * responses and may retry 1400 responses after a delay. The instance fields are shared mutable
 * state read and written by all of these paths and callbacks.
 */
package defaultpackage;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.landelor.base.http.Exception.ApiException;
import com.landelor.camera.bean.request.ActiveUserRequest;
import com.landelor.camera.utils.MiitHelper;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Shared presenter that owns the activation state; obtain it through getInstance so that every
 * caller sees the same oaid, sendEvent and activeRequesting flags.
 */
public class OaidActiveManager extends BasePresenter<MvpView> implements OaidListener {

    public static OaidActiveManager instance;
    /**
     * Persistent activation state: the active and rejected flags plus the count of 400 failures,
     * which drives sendEvent.
     */
    public OaidState userState = new OaidState();
    /**
     * Gates refreshOaid and is computed once at construction; for example, a stored requestCount
     * of 1 gives true and a count of 2 gives false.
     */
    public boolean sendEvent;
    /**
     * Starts as the inverse of sendEvent, so reportActiveNow fires on the first network-connected
     * refresh only when sending is already disabled.
     */
    public boolean firstLaunch;
    /**
     * Last OAID received from MiitHelper; reused by later refreshes so the identifier is requested
     * at most once per helper.
     */
    public String oaid;
    public String imei;
    public boolean activeFinished;
    public MiitHelper miitHelper;

    /**
     * True while an activation request is in flight; cleared in both result handlers so that a
     * later call can send again.
     */
    public boolean activeRequesting;

    public OaidActiveManager(Context context) {
        super(context.getApplicationContext());
        sendEvent = !userState.isRejected() && userState.getRequestCount() < 2;
        firstLaunch = !sendEvent;
    }

    /**
     * Creates the shared instance lazily under a class-level lock; later calls ignore their
     * context argument and return the existing object.
     */
    public static OaidActiveManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidActiveManager.class) {
                if (instance == null) {
                    instance = new WallpaperHelper(context);
                }
            }
        }
        return instance;
    }

    public boolean isUserStateValid() {
        return userState.isActive();
    }

    /**
     * Builds a User-Agent string that is safe to place in the request, preferring the WebView
     * default and falling back to the JVM http.agent property if that call throws.
     */
    public final String getUserAgent() {
        String ua;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                ua = WebSettings.getDefaultUserAgent(getContext());
            } catch (Exception e) {
                ua = System.getProperty("http.agent");
            }
        } else {
            ua = System.getProperty("http.agent");
        }
        StringBuffer buffer = new StringBuffer();
        int length = ua.length();
        for (int i = 0; i < length; ++i) {
            char c = ua.charAt(i);
            if (c > 31 && c < 127) {
                buffer.append(c);
            } else {
                buffer.append(String.format("\\u%04x", (int) c));
            }
        }
        return buffer.toString();
    }

    public final void logNullField(String field) {
        // Reports a "<field>Null" event only when AppState.status equals this literal, so missing
        // fields are logged in just that state.
        if (TextUtils.equals("成功", AppState.status)) {
            EventReporter.report(field + "Null");
        }
    }

    public void report(boolean test, boolean auto) {
        refreshOaid(test, auto);
    }

    /**
     * test makes each finished path call onOaidChanged; auto makes early exits post the current
     * active state so that listeners still get an answer.
     */
    public void refreshOaid(final boolean test, final boolean auto) {
        // Captured before any work, so every early-exit event carries the state as it was when the
        // refresh started.
        boolean state = userState.isActive();
        if (!NetworkUtils.isNetworkAvailable()) {
            if (auto) {
                EventDispatcher.getBus().post(new OaidEvent(state));
            }
            return;
        }

        // One-shot: cleared before reporting, so repeated refreshes report only once per instance.
        if (firstLaunch) {
            firstLaunch = false;
            AppHolder.getPageTracker().reportActiveNow();
        }

        if (!sendEvent) {
            if (auto) {
                EventDispatcher.getBus().post(new OaidEvent(state));
            }
            return;
        }

        if (userState.isRejected()) {
            if (auto) {
                EventDispatcher.getBus().post(new OaidEvent(state));
            }
            return;
        }

        if (!TextUtils.isEmpty(oaid)) {
            if (userState.isRejected()) {
                if (auto) {
                    EventDispatcher.getBus().post(new OaidEvent(state));
                }

                if (test) {
                    onOaidChanged(oaid);
                }
                return;
            }
            activeUser(oaid, test, auto);
            return;
        }

        // The helper is created at most once, and only when reporting is enabled; its callback may
        // arrive later, and its later flag then plays the role of auto.
        if (ReportGate.isReportEnabled() && miitHelper == null) {
            miitHelper = new MiitHelper(new MiitHelper.OaidCallback() {
                @Override
                public void onOaidGot(@NonNull String id, boolean later) {
                    Logger.info("oaid", "=====> get oaid: " + id);
                    oaid = id;
                    // A rejected state can be set by a request that finished while the OAID lookup
                    // was pending, so it is checked again inside the callback.
                    if (userState.isRejected()) {
                        boolean state = userState.isActive();
                        if (later) {
                            EventDispatcher.getBus().post(new OaidEvent(state));
                        }

                        if (test) {
                            onOaidChanged(id);
                        }
                        return;
                    }
                    activeUser(id, test, later);
                }
            }, auto);

            int result = miitHelper.getDeviceIds(getContext());
            Logger.info("oaid", "miit sdk init result: " + result);

            // For these two result codes the work is left to onOaidGot; any other code goes on at
            // once without an OAID.
            if (result == 0 || result == 1008614) return;

            if (userState.isRejected()) {
                if (auto) {
                    EventDispatcher.getBus().post(new OaidEvent(state));
                }

                if (test) {
                    onOaidChanged(null);
                }
                return;
            }

            activeUser(null, test, auto);
            return;
        }

        // Reached when oaid is empty and either reporting is disabled or a helper already exists,
        // so the request goes out with the empty oaid.
        if (userState.isRejected()) {
            if (auto) {
                EventDispatcher.getBus().post(new OaidEvent(state));
            }

            if (test) {
                onOaidChanged(oaid);
            }
            return;
        }

        activeUser(oaid, test, auto);
    }

    /**
     * Each call that gets past the network and in-flight checks logs a request_active event,
     * starts one request and adds it to the presenter's disposables.
     */
    public final void activeUser(final String oaid, final boolean test, final boolean auto) {
        if (!NetworkUtils.isNetworkAvailable()) {
            boolean state = userState.isActive();
            if (auto) {
                EventDispatcher.getBus().post(new OaidEvent(state));
            }
            return;
        }

        Logger.info("oaid", "======= start active user =======");
        // A call made while another request is pending is dropped silently, posts no event and
        // never reaches onOaidChanged.
        if (activeRequesting) return;
        activeRequesting = true;

        ActiveUserRequest body = new ActiveUserRequest();
        body.setAppname(AppContextHolder.getAppName());
        body.setVersion(AppInfoProvider.getVersion(AppContextHolder.getContext()));
        // An empty or all-zero OAID is neither stored in ReportGate nor sent.
        if (!TextUtils.isEmpty(oaid) && !TextUtils.equals("00000000-0000-0000-0000-000000000000", oaid)) {
            ReportGate.setOaid(oaid);
            body.setOaid(oaid);
        }

        //send ua
        body.setUa(getUserAgent());

        //如果上传日志
        if (ReportGate.isReportEnabled()) {
            //send androidId
            body.setAndroidId(UserIdProvider.getAndroidId(getContext()));

            //set imei
            imei = UserIdProvider.getImei(getContext());
            if (!TextUtils.isEmpty(imei)) {
                body.setImei(imei);
            }

            //set mac
            String mac = UserIdProvider.getMac();
            // The MAC is omitted when empty or equal to this fixed value.
            if (!TextUtils.isEmpty(mac) && !TextUtils.equals(mac, "02:00:00:00:00:00")) {
                body.setMac(mac);
            }
        }

        EventReporter.report("apiException", "code", "200", "apiName", "activeUser", "reason", "request_active");

        // The pipeline tags the response map with the caller's auto flag so that the success
        // handler, which cannot see auto directly, can decide whether to post.
        addDisposable(userState.requestActiveUser(body).compose(AppState.resultTransformer())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .flatMap(new Function<Object, ObservableSource<LinkedTreeMap>>() {
            @Override
            public ObservableSource<LinkedTreeMap> apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                // carry the caller's event flag through to the result handler
                if (o instanceof LinkedTreeMap) {
                    LinkedTreeMap map = (LinkedTreeMap) o;
                    map.put("sendEvent", auto);
                    return Observable.just(map);
                }
                // A non-map result becomes an empty map without the flag, so success then posts no
                // event.
                return Observable.just(new LinkedTreeMap());
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Defaults to not posting; posting happens only when the map carries
                // sendEvent=true.
                boolean shouldPost = false;
                activeRequesting = false;
                activeFinished = true;
                // Turning off sendEvent and updating userState makes every later refreshOaid
                // return early without sending again.
                sendEvent = false;
                userState.markRejected();
                userState.markActive();
                OaidEvent event = new OaidEvent(true);
                if (o != null) {
                    LinkedTreeMap map = (LinkedTreeMap) o;
                    if (map != null) {
                        String mediaSource = (String) map.get("mediaSource");
                        // An empty mediaSource is not stored, while campaign and plat_channel are
                        // stored even when null.
                        if (!TextUtils.isEmpty(mediaSource)) {
                            AttributionStore.setMediaSource(mediaSource);
                        }
                        String campaign = (String) map.get("campaign");
                        AttributionStore.setCampaign(campaign);
                        CampaignReporter.report(campaign, false);
                        ReportGate.setPlatChannel((String) map.get("plat_channel"));
                        event.platChannel = (String) map.get("plat_channel");
                        if (map.get("unionsite") != null) {
                            String unionSite = (String) map.get("unionsite");
                            // An empty string and the literal "null" count as missing and are
                            // logged through logNullField, the same as an absent key.
                            if (!TextUtils.equals("", unionSite) && !TextUtils.equals("null", unionSite)) {
                                ReportGate.setUnionSite(unionSite);
                                event.unionSite = unionSite;
                            } else {
                                logNullField("unionsite");
                            }
                        } else {
                            logNullField("unionsite");
                        }
                        if (map.get("adId") != null) {
                            String adId = (String) map.get("adId");
                            if (!TextUtils.equals("", adId) && !TextUtils.equals("null", adId)) {
                                ReportGate.setAdId(adId);
                                event.adId = adId;
                            } else {
                                logNullField("adId");
                            }
                        } else {
                            logNullField("adId");
                        }
                        if (map.get("sendEvent") != null) {
                            shouldPost = (Boolean) map.get("sendEvent");
                        }
                    }
                }
                if (shouldPost) {
                    EventDispatcher.getBus().post(event);
                }
                if (test) {
                    onOaidChanged(oaid);
                }
                Logger.info("oaid", "======= end active user: success =======");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Clearing the in-flight flag first allows the retry below and any later call to
                // send.
                activeRequesting = false;
                activeFinished = true;
                if (test) {
                    onOaidChanged(oaid);
                }
                String reason = "unknown";
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Logger.info("oaid", "======= end active user: failed: " + apiException.getCode() + ", "
                            + apiException.getDisplayMessage());
                    if (TextUtils.equals("400", apiException.getCode())) {
                        // Each 400 response adds one to the persisted count; for example, counts
                        // go 0 to 1 (no change) and then 1 to 2, which reaches the threshold.
                        int count = userState.getRequestCount() + 1;
                        userState.setRequestCount(count);
                        Logger.debug("oaid", "======> requestActiveCount: " + count);
                        if (count >= 2) {
                            // Rejection is recorded only when reporting is enabled; the failure is
                            // reported whenever the threshold is reached either way.
                            if (ReportGate.isReportEnabled()) {
                                sendEvent = false;
                                userState.markRejected();
                            }
                            EventReporter.report("apiException", "code", apiException.getCode(), "apiName",
                                    "activeUser", "reason", !TextUtils.isEmpty(apiException.getDisplayMessage())
                                            ? apiException.getDisplayMessage() : reason);
                        }
                        // Posted on every 400 response regardless of auto, carrying an inactive
                        // state.
                        EventDispatcher.getBus().post(new OaidEvent(false));
                    } else if (TextUtils.equals("1400", apiException.getCode())) {
                        if ("1001".equals(apiException.getCode())) {
                            EventReporter.report("apiAnalysisError", "apiName", "activeUser", "reason", "json_error");
                        } else {
                            EventReporter.report("apiException", "code", apiException.getCode(), "apiName",
                                    "activeUser", "reason", !TextUtils.isEmpty(apiException.getDisplayMessage())
                                            ? apiException.getDisplayMessage() : reason);
                        }
                        if (RetryPolicy.isRetryEnabled()) {
                            // retry once after a short delay, passing "oaid,test" along
                            Disposable disposable = Observable.just((TextUtils.isEmpty(oaid) ? ""
                                    : oaid) + "," + String.valueOf(test)).delay(2L, TimeUnit.SECONDS)
                                    .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    String[] parts = s.split(",");
                                    String retryOaid = parts[0];
                                    boolean retryTest = Boolean.parseBoolean(parts[1]);
                                    // Retries pass auto=false, so early exits during a retry post
                                    // no event; each 1400 failure with retry enabled schedules
                                    // another attempt.
                                    activeUser(retryOaid, retryTest, false);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {}
                            });
                            // Registering the delayed task with the presenter lets its disposables
                            // cancel a pending retry together with the request.
                            OaidActiveManager.this.addDisposable(disposable);
                        }
                    } else if ("1001".equals(apiException.getCode())) {
                        EventReporter.report("apiAnalysisError", "code", apiException.getCode(), "apiName",
                                "activeUser", "reason", "json_error");
                    } else {
                        EventReporter.report("apiException", "code", apiException.getCode(), "apiName",
                                "activeUser", "reason", !TextUtils.isEmpty(apiException.getDisplayMessage())
                                        ? apiException.getDisplayMessage() : reason);
                    }
                } else {
                    Logger.info("oaid", "======= end active user: failed: " + (e != null ? e.getMessage() : reason));
                }
            }
        }));
        // Runs right after the request is started, not when it finishes, and only for calls that
        // passed both early returns.
        if (TextUtils.isEmpty(oaid)) {
            EventReporter.report("OAIDNull");
        }
    }

    /**
     * Empty implementation of OaidListener, so the calls made when test is true have no effect
     * here.
     */
    @Override
    public final void onOaidChanged(String id) {

    }
}
