// Stand-in for Kuaishou's content SDK ThemeListener: told when the light/dark theme changes.
package com.kwad.components.ct.theme;

public interface ThemeListener {
    void onThemeChanged(int themeMode);
}
