// Stand-in for Baidu's ad SDK MobRewardVideoActivity: a plain activity the manifest registers; nothing opens it here.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class MobRewardVideoActivity extends Activity {
}
