package defaultpackage;

/** Keeps which face models the user has unlocked. */
public interface FaceModelProvider {
}
