/*
 * Shows the app's bundled privacy page in a WebView, with a back button that closes the screen.
 * The class overrides BaseMvpActivity's hooks: the layout id, status-bar styling, an empty
 * presenter list, and initViews, which wires the back handler and loads the page.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.landelor.base.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.BasePresenter;

import java.util.List;

public class SecurityPrivacyActivity extends BaseMvpActivity {
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SecurityPrivacyActivity.class);
        // A new task is needed when the context passed in is not an activity, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_privacy;
    }

    @Override
    public void setStatusBar() {
        // Dark status-bar icons, with the status_bar_view view reserved as the status bar's
        // placeholder.
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).statusBarDarkFont(true).init();
    }

    /**
     * Registers no presenters; the page needs no data beyond the local asset.
     */
    @Override
    public void collectCallbacks(List<BasePresenter> list) {
    }

    @Override
    public void initViews() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SecurityPrivacyActivity.this.finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_view);
        // Reads from the APK's assets folder, so no network is needed.
        webView.loadUrl("file:///android_asset/privacy.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView2, WebResourceRequest webResourceRequest) {
                // Returning the default result, false, lets the WebView load tapped links itself
                // instead of passing them to another app.
                return super.shouldOverrideUrlLoading(webView2, webResourceRequest);
            }
        });
        // Applies only when the page does not declare its own charset.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }
}
