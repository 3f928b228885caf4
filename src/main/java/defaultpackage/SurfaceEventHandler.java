/*
 * Runs on a given Looper and turns message codes 1 to 8 into calls on a weakly held
 * SurfaceEventsListener; other codes are ignored. Runnables queued with enqueueRunnable run in
 * queue order at the start of the next message handled while the listener is alive. Once the
 * listener has been collected, messages are dropped and queued runnables stay queued.
 */
package defaultpackage;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Handler that runs queued runnables and dispatches surface messages to a weakly held listener.
 */
public class SurfaceEventHandler extends Handler {
    /**
     * Weak, so this handler does not keep the listener reachable; a cleared reference turns
     * handleMessage into a no-op.
     */
    public final WeakReference<SurfaceEventsListener> listenerRef;
    /**
     * Guarded by this handler's monitor in enqueueRunnable and runPendingRunnables.
     */
    public ArrayList<Runnable> pendingRunnables;

    /**
     * Constructs a SurfaceEventHandler.
     *
     * @param looper   Looper on which the messages are handled
     * @param listener listener that receives the surface events, held weakly
     */
    public SurfaceEventHandler(Looper looper, SurfaceEventsListener listener) {
        super(looper);
        pendingRunnables = new ArrayList<>();
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * Execute any pending runnables and remove them from the list
     */
    public void runPendingRunnables() {
        synchronized (this) {
            // Takes from the front, so runnables run in the order queued, and the lock is held
            // while they run. Java monitors are reentrant, so a runnable that enqueues another on
            // this thread has it run in the same drain.
            while (!pendingRunnables.isEmpty()) {
                Runnable r = pendingRunnables.remove(0);
                if (r != null) {
                    r.run();
                }
            }
        }
    }

    /**
     * Handle Message objects.
     *
     * @param msg {@link Message}
     */
    @Override
    public void handleMessage(Message msg) {
        if (listenerRef.get() == null) {
            return;
        }
        runPendingRunnables();
        SurfaceEventsListener surfaceEventsListener = listenerRef.get();
        switch (msg.what) {
            // Accepts a SurfaceHolder (whose Surface is passed on), a Surface or a SurfaceTexture;
            // any other obj is ignored.
            case 1:
                if (msg.obj instanceof SurfaceHolder) {
                    surfaceEventsListener.onSurfaceCreated(((SurfaceHolder) msg.obj).getSurface());
                } else if (msg.obj instanceof Surface) {
                    surfaceEventsListener.onSurfaceCreated((Surface) msg.obj);
                } else if (msg.obj instanceof SurfaceTexture) {
                    surfaceEventsListener.onSurfaceTextureCreated((SurfaceTexture) msg.obj);
                }
                break;
            case 2:
                surfaceEventsListener.onSurfaceChanged(msg.arg1, msg.arg2);
                break;
            case 3:
                surfaceEventsListener.onSurfaceDestroyed();
                break;
            case 4:
                surfaceEventsListener.onRequestRender();
                break;
            case 5:
                surfaceEventsListener.setFilter((RenderFilter) msg.obj);
                break;
            case 6:
                if (msg.obj == null) {
                    surfaceEventsListener.setRenderCallback((RenderCallback) null);
                } else {
                    surfaceEventsListener.setRenderCallback((RenderCallback) msg.obj);
                }
                break;
            case 7:
                // A null obj clears through setOverlayFilterGroup(null); an obj that is neither a
                // RenderFilter nor a FilterGroup is ignored.
                if (msg.obj == null) {
                    surfaceEventsListener.setOverlayFilterGroup((FilterGroup) null);
                } else if (msg.obj instanceof RenderFilter) {
                    surfaceEventsListener.setOverlayFilter((RenderFilter) msg.obj);
                } else if (msg.obj instanceof FilterGroup) {
                    surfaceEventsListener.setOverlayFilterGroup((FilterGroup) msg.obj);
                }
                break;
            case 8:
                // obj must be a non-null Boolean: a null fails on unboxing with
                // NullPointerException, and another type fails the cast.
                surfaceEventsListener.setRenderEnabled(((Boolean) msg.obj).booleanValue());
                break;
        }
    }

    /**
     * Enqueue a {@link Runnable} to be executed before the next handled message
     *
     * @param r {@link Runnable}
     */
    public void enqueueRunnable(Runnable r) {
        if (r == null) {
            throw new IllegalArgumentException("runnable must not be null");
        }
        synchronized (this) {
            pendingRunnables.add(r);
            // Adding posts no message, so the runnable waits for the next handleMessage or a
            // direct runPendingRunnables call. notifyAll wakes threads waiting on this object's
            // monitor.
            this.notifyAll();
        }
    }
}
