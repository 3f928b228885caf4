// Stand-in for ByteDance's downloader DownloadTaskDeleteActivity: a plain activity the manifest registers; nothing opens it here.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class DownloadTaskDeleteActivity extends Activity {
}
