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

    public static SchedulerProvider get() {
        return getInstance();
    }

    public static SchedulerProvider getProvider() {
        return getInstance();
    }

    public static UiSchedulers getSchedulers() {
        return new UiSchedulers();
    }

    public Scheduler mainThread() {
        return uiScheduler();
    }

    public Scheduler ui() {
        return uiScheduler();
    }

    public Scheduler mainScheduler() {
        return uiScheduler();
    }

    public Scheduler scheduler() {
        return uiScheduler();
    }

    public Scheduler getScheduler() {
        return uiScheduler();
    }

    public Scheduler io() {
        return ioScheduler();
    }

    public Scheduler workerScheduler() {
        return ioScheduler();
    }

    public <T> ObservableTransformer<T, T> ioToMain() {
        return applySchedulers();
    }

    public <T> ObservableTransformer<T, T> ioTransformer() {
        return applySchedulers();
    }

    public <T> ObservableTransformer<T, T> transformer() {
        return applySchedulers();
    }

    public <T> ObservableTransformer<T, T> getTransformer() {
        return applySchedulers();
    }

    public static class UiSchedulers {
        public Scheduler io() {
            return Schedulers.io();
        }

        public <T> ObservableTransformer<T, T> ui() {
            return getInstance().applySchedulers();
        }
    }
}
