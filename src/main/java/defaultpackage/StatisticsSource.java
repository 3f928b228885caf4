package defaultpackage;

/** An ad that reports its own statistics; after it shows, its page's ad is cleared. */
public interface StatisticsSource {
}
