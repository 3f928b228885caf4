package defaultpackage;

/** The constants of android-query, for the query classes. */
public interface QueryConstants extends com.androidquery.util.Constants {
}
