package defaultpackage;

/**
 * Runs the decoration effect: starting asks its listener for a screenshot to decorate, and the
 * run counts as finished once it is stopped.
 */
public class DecorationController implements EffectController {

    public interface Listener {
        void onScreenshot();
    }

    public Listener listener;
    public boolean running;
    public boolean finished;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean startProcessing() {
        if (running || listener == null) {
            return false;
        }
        running = true;
        finished = false;
        listener.onScreenshot();
        return true;
    }

    @Override
    public void stopProcessing() {
        running = false;
        finished = true;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }
}
