package com.components;

import defaultpackage.DelayedTask;
import defaultpackage.SchedulerProvider;

import io.reactivex.Observable;

/**
 * Copies the downloaded result video of one effect into the video folder and adds it to the
 * media store.
 */
public class SaveTask extends DelayedTask {

    public final VideoFaceResultActivity activity;
    public final int type;
    public final String key;

    public SaveTask(VideoFaceResultActivity activity, int type, String key) {
        super(type);
        this.activity = activity;
        this.type = type;
        this.key = key;
    }

    @Override
    public void run() {
        String path = activity.pathMap.get(key);
        if (path == null) {
            activity.runOnUiThread(new FailureRunnable(this));
            return;
        }
        Observable.just(path)
                .map(new UriFunction(this))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new UriConsumer(this), new ErrorConsumer(this));
    }
}
