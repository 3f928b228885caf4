package defaultpackage;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {

    public final ResultSink target;

    public final Callable c;

    public CallableRunnable(ResultSink target, Callable c) {
        this.target = target;
        this.c = c;
    }

    @Override
    public final void run() {
        try {
            target.setResult(c.call());
        } catch (Exception e) {
            target.setError(e);
        }
    }
}
