package defaultpackage;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;

/** Object pools that build a new object when the pool is empty. */
public final class ObjectPools {

    /** An object kept in a pool; its verifier tells whether it was recycled. */
    public interface Reusable {
        @NonNull
        RecycleVerifier getStateVerifier();
    }

    public interface Creator<T> {
        T create();
    }

    public static <T extends Reusable> Pools.Pool<T> newSynchronizedPool(int size, @NonNull final Creator<T> creator) {
        final Pools.Pool<T> pool = new Pools.SynchronizedPool<>(size);
        return new Pools.Pool<T>() {
            @Override
            public T acquire() {
                T instance = pool.acquire();
                return instance != null ? instance : creator.create();
            }

            @Override
            public boolean release(@NonNull T instance) {
                return pool.release(instance);
            }
        };
    }
}
