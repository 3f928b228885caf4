package defaultpackage;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Gets a resource ready in the background: a native library ("libx.so") is loaded with
 * System.loadLibrary (the filter library's two names, which can't load here, through its stand-in FacaFilter), any
 * other name is an asset that must be readable. Each answers true once ready.
 */
public class LottieLoader2 {
    public static final Set<String> loaded = Collections.synchronizedSet(new HashSet<String>());

    public static boolean isLoaded(String name) {
        return loaded.contains(name);
    }

    public static boolean isLibLoaded(String name) {
        return isLoaded(name);
    }

    public static boolean loadSync(String name) {
        if (loaded.contains(name)) {
            return true;
        }
        try {
            if (name.endsWith(".so")) {
                String lib = name.substring(0, name.length() - 3);
                try {
                    System.loadLibrary(lib.startsWith("lib") ? lib.substring(3) : lib);
                } catch (UnsatisfiedLinkError e) {
                    if (!FacaFilter.loadLibrary(name)) {
                        throw e;
                    }
                }
            } else {
                InputStream in = AppContextHolder.getContext().getAssets().open(name);
                in.close();
            }
            loaded.add(name);
            return true;
        } catch (Throwable e) {
            Logger.d("LottieLoader2", "cannot load " + name + ": " + e);
            return false;
        }
    }

    public static Observable<Boolean> load(String name) {
        return Observable.fromCallable(() -> loadSync(name)).subscribeOn(Schedulers.io());
    }

    public static Observable<Boolean> load(String name, boolean background) {
        Observable<Boolean> o = Observable.fromCallable(() -> loadSync(name));
        return background ? o.subscribeOn(Schedulers.io()) : o;
    }

    public static Observable<Boolean> preload(String name, boolean background) {
        return load(name, background);
    }

    public static Observable<Boolean> prepareLib(String name) {
        return load(name);
    }
}
