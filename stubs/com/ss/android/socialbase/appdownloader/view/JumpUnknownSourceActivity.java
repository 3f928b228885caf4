// Stand-in for ByteDance's downloader JumpUnknownSourceActivity: a plain activity the manifest registers; nothing opens it here.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class JumpUnknownSourceActivity extends Activity {
}
