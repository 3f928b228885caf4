package defaultpackage;

/** Another name of {@link DateUtil}. */
public class DateUtils extends DateUtil {
}
