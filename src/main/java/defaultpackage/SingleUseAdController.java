package defaultpackage;

/** An ad that can be shown once: after it shows, its page's ad is cleared. */
public interface SingleUseAdController {
}
