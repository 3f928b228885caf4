package defaultpackage;

/** Another name of {@link DensityUtil}. */
public class DisplayUtils extends DensityUtil {
}
