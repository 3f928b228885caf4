// Stand-in for Kuaishou's content SDK tube ThemeConfigKey: looks up the series pages' theme config.
package com.kwad.components.ct.tube.theme;

public class ThemeConfigKey {

    private final ThemeConfig config = new ThemeConfig();

    public ThemeConfig getConfig() {
        return config;
    }
}
