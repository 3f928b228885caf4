// Stand-in for ByteDance's ad SDK Stub_Standard_Landscape_Activity: a plain activity the manifest registers; nothing opens it here.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Landscape_Activity extends Activity {
}
