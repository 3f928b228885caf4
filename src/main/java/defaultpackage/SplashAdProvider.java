/*
 * Loads and displays a SplashAD splash ad for the controller. onLoadEnd validates the app id and
 * ad ids, then fetches an ad without showing it. The listener feeds results back into the
 * controller: a load sets maxPrice and calls onLoad, presentation calls show, a click calls
 * onShowComplete, and dismissal or failure finishes the host activity. getAdView later displays
 * the fetched ad in a lazily created container, and bindAdObject releases the container, the ad
 * and the activity.
 */
package defaultpackage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.ui.Bas;

public class SplashAdProvider extends AbstractAdController implements AdViewProvider {
    public NativeAdContainer adContainer;
    public Activity activity;
    public String posId;
    public SplashAD splashAd;


    public SplashAdProvider(Activity activity) {
        this.activity = activity;
        // posId is read once here, so later changes in AdConfigHolder are not seen by this
        // instance.
        this.posId = AdConfigHolder.getInstance().getPosId();
    }

    // The GDT SDK is set up once the app id is known.
    public boolean isSdkInitialized() {
        return !TextUtils.isEmpty(AdSettings.getInstance().getAppId());
    }

    @Override
    public void onLoadEnd() {
        // Without an app id, the request stops after reporting an error, and no SplashAD is
        // created.
        if (!isSdkInitialized()) {
            reportError(StringDecoder.decode("ISZVFzQuHwcn"), StringDecoder.decode("Yng="));
            return;
        }
        String str = this.posId;
        // Both ids must be non-empty. Only adUnitId is passed to SplashAD; posId only gates the
        // request.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(this.adUnitId)) {
            reportError(StringDecoder.decode("LjkFRCojSw08aRsRLys="), StringDecoder.decode("Yng="));
            return;
        }
        // The anonymous listener reads and writes this controller's splashAd, adContainer and
        // maxPrice, so its callbacks share that state.
        this.splashAd = new SplashAD(this.activity, this.adUnitId, new SplashADListener() {
            @Override
            public void onADClicked() {
                // A click is reported as completion of the show.
                onShowComplete();
            }

            // Finishes the screen that hosts the container, reached through the container's
            // parent. Nothing happens if the container was never created or has no parent.
            private void dismissAd() {
                if (adContainer != null) {
                    ViewParent parent = adContainer.getParent();
                    if (parent instanceof Bas) {
                        // Skips one Bas wrapper level. For example, with container → Bas → layout,
                        // the layout's context is checked.
                        parent = parent.getParent();
                    }
                    if (parent instanceof View) {
                        Context context = ((View) parent).getContext();
                        // A context that is not itself an Activity, such as a wrapper, leaves the
                        // screen open.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                }
            }

            @Override
            public void onADDismissed() {
                dismissAd();
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long j) {
                // An empty level leaves maxPrice and the statistic untouched, but the load result is
                // still reported.
                if (splashAd == null) {
                    // Ignores a load callback that arrives after bindAdObject has cleared
                    // splashAd.
                    return;
                }
                String ecpmLevel = splashAd.getECPMLevel();
                if (!TextUtils.isEmpty(ecpmLevel)) {
                    try {
                        // Example: a level of "50" sets maxPrice to 50, while "abc" leaves
                        // maxPrice unchanged but still records "abc" in the statistic below.
                        maxPrice = Integer.parseInt(ecpmLevel);
                    } catch (NumberFormatException e) {
                        // not a number: maxPrice keeps its previous value
                    }
                    if (statisticBuilder != null) {
                        statisticBuilder.addKeyValue(StringDecoder.decode("KioFCQ8iHQEj"), ecpmLevel);
                    }
                }
                onLoad(splashAd);

            }

            @Override
            public void onADPresent() {
                // Presentation triggers the controller's show step.
                show();
            }

            @Override
            public void onADTick(long j) {
            }

            @Override
            public void onNoAD(AdError adError) {
                // A failed fetch reports the SDK's message and numeric code, then finishes the
                // host screen.
                reportError(adError.getErrorMsg(), String.valueOf(adError.getErrorCode()));
                dismissAd();
            }
        });
        // Loads the ad without displaying it; display happens later in getAdView through showAd.
        this.splashAd.fetchAdOnly();
    }

    @Override
    public View getAdView() {
        // Created on first use and reused, so repeated calls return the same container until
        // bindAdObject clears it.
        if (this.adContainer == null) {
            this.adContainer = new NativeAdContainer(this.activity);
        }
        // showAd runs on the UI thread after a delay of 300, once the container has already been
        // returned to the caller. If splashAd was cleared by then, nothing is shown.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                if (splashAd != null) {
                    splashAd.showAd(adContainer);
                }
            }
        }, 300);
        return this.adContainer;
    }

    @Override
    public void bindAdObject(Object obj) {
        // Ignores its argument and tears down state. After this, splashAd is null, so a pending
        // showAd is skipped, and a later getAdView builds a new empty container.
        cancelTimer();
        this.activity = null;
        FrameLayout frameLayout = this.adContainer;
        if (frameLayout != null) {
            ViewParent parent = frameLayout.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.adContainer);
            }
            this.adContainer = null;
        }
        this.splashAd = null;
    }


    @Override
    public int getBehaviorCode() {
        return 116;
    }

    @Override
    public String getAdTypeName() {
        return StringDecoder.decode("KC0BOzA3BwU8IQ==");
    }
}
