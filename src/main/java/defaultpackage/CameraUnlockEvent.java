package defaultpackage;

/** Posted when the user unlocks the camera function from the permission dialog. */
public class CameraUnlockEvent {
}
