// Stand-in for Kuaishou's ad SDK KsRewardVideoActivity: a plain activity the manifest registers; nothing opens it here.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class KsRewardVideoActivity extends Activity {
}
