package defaultpackage;

import java.util.Date;

/** Where the analytics take the current time from. */
public interface TimeProvider {

    long getTime();

    Date getDate();
}
