// Stand-in for Kuaishou's ad SDK FeedDownloadActivity: a plain activity the manifest registers; nothing opens it here.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class FeedDownloadActivity extends Activity {
}
