package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Loads SharedPreferences files off the calling thread. */
public class SharedPrefsLoader {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Future<SharedPreferences> loadPrefs(final Context context, final String id) {
        return executor.submit(new Callable<SharedPreferences>() {
            @Override
            public SharedPreferences call() {
                return context.getSharedPreferences(id, Context.MODE_PRIVATE);
            }
        });
    }
}
