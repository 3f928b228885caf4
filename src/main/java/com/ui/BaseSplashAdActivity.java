package com.ui;

public class BaseSplashAdActivity {

    public interface SplashAdListener {
        void onAdShow();
    }

    public static SplashAdListener adShowListener;

    public static void setAdShowListener(SplashAdListener listener) {
        adShowListener = listener;
    }
}
