// Stand-in for Sketch's me.panpf.sketch.Sketch: the one instance that holds the configuration and starts displays.
package me.panpf.sketch;

import android.content.Context;

import defaultpackage.ImageDisplayTask;

public class Sketch {
    public static volatile Sketch instance;

    public final Context context;
    public final Configuration configuration = new Configuration();

    public Sketch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Sketch with(Context context) {
        if (instance == null) {
            synchronized (Sketch.class) {
                if (instance == null) {
                    instance = new Sketch(context);
                }
            }
        }
        return instance;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public ImageDisplayTask display(String uri, SketchImageView view) {
        return new ImageDisplayTask(uri, view);
    }
}
