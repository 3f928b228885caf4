package defaultpackage;

/** A full-screen ad was closed. */
public class FullScreenAdCloseEvent {
}
