package com.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.landelor.base.framework.BaseMvpFragment;
import com.zentetec.common.app.BaseActivity;

import defaultpackage.AppHolder;
import defaultpackage.AppState;
import defaultpackage.BitmapDecoder;
import defaultpackage.BasePresenter;
import defaultpackage.EventCenter;
import defaultpackage.MvpView;
import defaultpackage.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpActivity extends BaseActivity implements MvpView {

    public List<BasePresenter> presenters = new ArrayList<>();
    public BaseMvpFragment currentFragment;
    private boolean firstIn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        String key = "first_in_" + getClass().getSimpleName();
        firstIn = getSharedPreferences("page_first_in", Context.MODE_PRIVATE).getBoolean(key, true);
        if (firstIn) {
            getSharedPreferences("page_first_in", Context.MODE_PRIVATE).edit().putBoolean(key, false).apply();
        }
        super.onCreate(savedInstanceState);
        // Screens with @Subscribe methods get their events; those that unregister in onDestroy expect it.
        for (java.lang.reflect.Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(org.greenrobot.eventbus.Subscribe.class)) {
                EventCenter.getDefault().register(this);
                break;
            }
        }
        createPresenters(presenters);
        collectCallbacks(presenters);
        addPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
        setStatusBar();
        initStatusBar();
        initView();
        initViews();
        initData();
    }

    public void addContentFragment(android.support.v4.app.Fragment host, android.support.v4.app.Fragment content) {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, content)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    public void createPresenters(List<BasePresenter> list) {
    }

    public void collectCallbacks(List<BasePresenter> list) {
    }

    public void addPresenters(List<BasePresenter> list) {
    }

    public void setStatusBar() {
    }

    public void initStatusBar() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public boolean isFirstIn() {
        return firstIn;
    }

    public boolean isFirstEnter() {
        return firstIn;
    }

    public boolean isLoggedIn() {
        return AppState.isLoggedIn();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public Bitmap captureBitmap() {
        View root = getWindow().getDecorView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    public boolean isAdEnabled() {
        return !AppHolder.isAdDisabled();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    // The screens call this pair in both senses: most end their loading with onStartLoading
    // (matting, cartoon, clothing, animal face, wallpapers), the aging report with
    // onFinishLoading. A dialog shown here would stay over one of them once its loading is over,
    // so the pair shows none; a screen with a loading view of its own shows that.
    public void onStartLoading() {
    }

    public void onFinishLoading() {
    }

    public void dismissLoading() {
    }

    public void shareBitmap() {
        View root = getWindow().getDecorView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        shareBitmap(bitmap);
    }

    public void shareBitmap(Bitmap bitmap) {
        if (bitmap == null) return;
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "share_" + System.currentTimeMillis() + ".jpg");
        if (!BitmapDecoder.save(file.getAbsolutePath(), bitmap)) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void onDestroy() {
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
        presenters.clear();
        EventCenter.getDefault().unregister(this);
        super.onDestroy();
    }
}
