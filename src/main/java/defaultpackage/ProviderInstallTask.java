/*
 * Runs the Google Play services security provider install on a background thread and reports the
 * outcome to a listener. doInBackground turns success into 0 and each of the two caught failures
 * into its status code. onPostExecute, back on the UI thread, calls onProviderInstalled for 0; for
 * any other code it builds an error resolution intent and passes it with the code to
 * onProviderInstallFailed.
 */
package defaultpackage;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public final class ProviderInstallTask extends AsyncTask<Void, Integer, Integer> {
    public final Context context;
    public final ProviderInstaller.ProviderInstallListener listener;

    public ProviderInstallTask(Context context, ProviderInstaller.ProviderInstallListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Integer doInBackground(Void... voids) {
        try {
            ProviderInstaller.installIfNeeded(context);
            return Integer.valueOf(0);
        } catch (GooglePlayServicesRepairableException e) {
            return Integer.valueOf(e.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException e) {
            return Integer.valueOf(e.errorCode);
        }
    }

    @Override
    public final void onPostExecute(Integer result) {
        if (result.intValue() == 0) {
            listener.onProviderInstalled();

        } else {
            Intent intent = ProviderInstaller.zzal().getErrorResolutionIntent(context, result.intValue(), "pi");
            listener.onProviderInstallFailed(result, intent);
        }
    }
}
