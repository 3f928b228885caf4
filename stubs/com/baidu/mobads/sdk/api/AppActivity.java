// Stand-in for Baidu's ad SDK AppActivity: the SDK's page for a tapped content item, here its title as plain text.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AppActivity extends Activity {

    static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText(getIntent().getStringExtra(EXTRA_TITLE));
        page.setPadding(24, 24, 24, 24);
        setContentView(page);
    }
}
