// Stand-in for ByteDance's download library TTDelegateActivity: a plain activity the manifest registers; nothing opens it here.
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
