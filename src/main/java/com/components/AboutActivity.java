/*
 * Shows the about screen. It sets a dark-font status bar and fills the version label with the
 * installed version name. Taps on back, security privacy and user privacy either close the screen
 * or open the matching privacy screen.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.landelor.base.R;
import com.landelor.base.R2;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.BasePresenter;
import defaultpackage.VersionUtils;

import java.util.List;

public class AboutActivity extends BaseMvpActivity {

    /**
     * Registers no presenters, so this screen has no presenter callbacks.
     */
    @Override
    public void collectCallbacks(List<BasePresenter> callbacks) {

    }

    public static void launch(Context context){
        context.startActivity(new Intent(context,AboutActivity.class));
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).statusBarDarkFont(true).init();
    }

    @Override
    public void initView() {
        TextView tv_version = findViewById(R.id.tv_version);
        tv_version.setText(getString(R.string.current_version, VersionUtils.getVersionName(this)));
    }



    /**
     * The annotation lists R2 ids for binding, while the body compares R ids. Both must name the
     * same views for a tap to reach a branch.
     */
    @OnClick({R2.id.img_back, R2.id.container_security_privacy, R2.id.container_user_privacy})
    public void onClick(View view){
        if(view.getId() == R.id.img_back){
            finish();
        }else if(view.getId() == R.id.container_security_privacy){
            SecurityPrivacyActivity.startActivity(this);
        }else if(view.getId() == R.id.container_user_privacy){
            UserPrivacyActivity.startActivity(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
