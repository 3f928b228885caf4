// Stand-in for Kuaishou's content SDK ThemeManager: the theme mode, its listeners and the theme config objects.
package com.kwad.components.ct.theme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeManager {

    private static final ThemeManager INSTANCE = new ThemeManager();

    private final List<ThemeListener> listeners = new ArrayList<>();
    private final Map<Class<?>, Object> themes = new HashMap<>();
    private int themeMode;

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public int getThemeMode() {
        return themeMode;
    }

    public void registerListener(ThemeListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(ThemeListener listener) {
        listeners.remove(listener);
    }

    public void register(ThemeListener listener) {
        registerListener(listener);
    }

    public void unregister(ThemeListener listener) {
        unregisterListener(listener);
    }

    public synchronized <T> T getTheme(Class<T> type) {
        Object theme = themes.get(type);
        if (theme == null) {
            try {
                theme = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            themes.put(type, theme);
        }
        return type.cast(theme);
    }

    public <T> T get(Class<T> type) {
        return getTheme(type);
    }
}
