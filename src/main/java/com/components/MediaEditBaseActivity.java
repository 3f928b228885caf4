package com.components;

/** Base of the picture editing screens (collage). */
public abstract class MediaEditBaseActivity extends BaseMvpActivity {

    public void onLoadingStart() {
    }

    public void onLoadingEnd() {
    }
}
