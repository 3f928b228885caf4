package defaultpackage;

import android.content.Context;

/** Before Lollipop there is no telecom service to control calls with. */
public class TelecomCompatBase implements TelecomCompat {

    @Override
    public boolean check(Context context) {
        return false;
    }
}
