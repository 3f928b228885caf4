package defaultpackage;

/** Drives one effect run: start it, stop it, and tell whether it has finished. */
public interface EffectController {

    boolean startProcessing();

    void stopProcessing();

    boolean isFinished();
}
