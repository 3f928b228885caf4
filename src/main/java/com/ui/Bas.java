package com.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import defaultpackage.AbstractAdController;
import defaultpackage.AdManager;

public class Bas extends FrameLayout {

    public AbstractAdController thirdPartyAd;
    public int touchType = 1;

    public Bas(Context context) {
        super(context);
    }

    public Bas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bas(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean renderThirdPartyView(Intent intent) {
        thirdPartyAd = AdManager.getInstance().getValidAd(intent.getStringExtra("key"));
        return thirdPartyAd != null;
    }

    public AbstractAdController getThirdPartyAd() {
        return thirdPartyAd;
    }

    public String getAdTitleDummy() {
        return thirdPartyAd == null ? "" : thirdPartyAd.getTitle();
    }

    public void notifyAdClicked() {
        if (thirdPartyAd != null) {
            thirdPartyAd.onClick();
        }
    }

    public int getTouchType() {
        return touchType;
    }

    public View getAdDislikeView() {
        return this;
    }

    public void releaseAdImages() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageDrawable(null);
            }
        }
    }
}
