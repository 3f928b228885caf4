// Stand-in for Kuaishou's content SDK ThemeBinder: passes theme changes on to its owner without keeping it alive.
package com.kwad.components.ct.theme;

import java.lang.ref.WeakReference;

public class ThemeBinder<T extends ThemeListener> implements ThemeListener {

    private final WeakReference<T> owner;

    public ThemeBinder(T owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void onThemeChanged(int themeMode) {
        T listener = owner.get();
        if (listener != null) {
            listener.onThemeChanged(themeMode);
        }
    }
}
