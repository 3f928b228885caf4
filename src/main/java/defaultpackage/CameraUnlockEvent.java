package defaultpackage;

/** Posted when the user unlocks the camera function from the permission dialog: the camera screen's try-again. */
public class CameraUnlockEvent extends AgeGuideTryClickEvent {
}
