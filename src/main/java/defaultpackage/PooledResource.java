package defaultpackage;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;

public final class PooledResource<Z>
    implements ResourceHolder<Z>, ObjectPools.Reusable {
  @SuppressWarnings("rawtypes")
  
  public static final Pools.Pool<PooledResource<?>> POOL =
      ObjectPools.newSynchronizedPool(
          20,
          new ObjectPools.Creator<PooledResource<?>>() {
            @Override
            public PooledResource<?> create() {
              return new PooledResource<>();
            }
          });

  public final RecycleVerifier stateVerifier = RecycleVerifier.newInstance();

  public ResourceHolder<Z> resource;
  public boolean isLocked;
  public boolean isRecycled;

  @SuppressWarnings("unchecked")
  @NonNull
  public static <Z> PooledResource<Z> obtain(ResourceHolder<Z> resource) {
    PooledResource<Z> result = (PooledResource<Z>) POOL.acquire();
    
    Checks.checkNotNull(result);
    result.init(resource);
    return result;
  }

  public final void init(ResourceHolder<Z> resource) {
    this.isRecycled = false;
    this.isLocked = true;
    this.resource = resource;
  }

  @Override
  @NonNull
  public Class<Z> getResourceClass() {
    return resource.getResourceClass();
  }

  @Override
  @NonNull
  public Z get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.throwIfRecycled();
    isRecycled = true;
    if (!isLocked) {
      resource.recycle();
      clear();
    }
  }

  public synchronized void unlock() {
    stateVerifier.throwIfRecycled();
    if (!isLocked) {
      throw new IllegalStateException("Already unlocked");
    }
    isLocked = false;
    if (isRecycled) {
      recycle();
    }
  }

  @NonNull
  @Override
  public RecycleVerifier getStateVerifier() {
    return stateVerifier;
  }

  public final void clear() {
    resource = null;
    POOL.release(this);
  }
}
