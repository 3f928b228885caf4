package defaultpackage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements ThreadScheduler {

    @Nullable
    public static SchedulerProvider instance;

    public static synchronized SchedulerProvider getInstance() {
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }

    @NonNull
    public Scheduler uiScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @NonNull
    public Scheduler ioScheduler() {
        return Schedulers.io();
    }

    @NonNull
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(ioScheduler())
                .observeOn(uiScheduler());
    }
}
