package defaultpackage;

import android.content.Context;

/** Reads the OAID from one phone maker's identity service. */
public interface OaidProvider {

    boolean isSupported(Context context);

    OaidInfo getOaid(Context context);
}
