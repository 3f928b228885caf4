package com.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.telderix.show.mvp.view.fragment.MyFavoriteFragment;

/** Shows the user's favourite (type 0) or saved (type 1) call-show videos. */
public class MyFavoriteActivity extends AppCompatActivity {
    public static final String EXTRA_TYPE = "bundle_type";

    public static void startActivity(Context context, int favoriteType) {
        Intent intent = new Intent(context, MyFavoriteActivity.class);
        intent.putExtra(EXTRA_TYPE, favoriteType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            MyFavoriteFragment fragment = new MyFavoriteFragment();
            Bundle args = new Bundle();
            args.putInt(EXTRA_TYPE, getIntent().getIntExtra(EXTRA_TYPE, 0));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }
}
