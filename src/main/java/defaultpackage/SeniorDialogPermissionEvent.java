package defaultpackage;

/** Posted when the elderly-mode dialog asks the camera screen to request its permission. */
public class SeniorDialogPermissionEvent {
}
