package com.ui;

public class BaseSplashAdActivity {
}
