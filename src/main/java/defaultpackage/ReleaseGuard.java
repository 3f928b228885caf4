package defaultpackage;

import android.support.annotation.NonNull;

public abstract class ReleaseGuard {
  @NonNull
  public static ReleaseGuard create() {
    return new ReleasableImpl();
  }

  public abstract void setReleased(boolean released);

  public abstract void release();

  public ReleaseGuard() {
  }

  public static class ReleasableImpl extends ReleaseGuard {
    public volatile boolean released;

    @Override
    public void setReleased(boolean released) {
      this.released = released;
    }

    @Override
    public void release() {
      if (released) {
        throw new IllegalStateException("Already released");
      }
    }

  }
}
