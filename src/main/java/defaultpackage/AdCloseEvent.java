package defaultpackage;

/** A full-screen ad (VideoAdController) was closed. */
public class AdCloseEvent extends FullScreenAdCloseEvent {
}
