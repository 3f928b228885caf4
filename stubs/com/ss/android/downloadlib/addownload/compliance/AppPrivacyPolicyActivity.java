// Stand-in for ByteDance's download library AppPrivacyPolicyActivity: a plain activity the manifest registers; nothing opens it here.
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;

public class AppPrivacyPolicyActivity extends Activity {
}
