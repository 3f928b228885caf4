// Stand-in for Tencent's ad SDK PortraitADActivity: a plain activity the manifest registers; nothing opens it here.
package com.qq.e.ads;

import android.app.Activity;

public class PortraitADActivity extends Activity {
}
