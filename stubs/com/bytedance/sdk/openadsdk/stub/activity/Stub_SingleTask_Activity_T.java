// Stand-in for ByteDance's ad SDK Stub_SingleTask_Activity_T: a plain activity the manifest registers; nothing opens it here.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_SingleTask_Activity_T extends Activity {
}
