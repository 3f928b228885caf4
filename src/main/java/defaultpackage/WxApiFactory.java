/*
 * Contract for building a non-null ResourceListenerHolder from a Context and callback.
 */
package defaultpackage;

import android.content.Context;
import android.support.annotation.NonNull;

public interface WxApiFactory {

    @NonNull
    ResourceListenerHolder createApi(@NonNull Context context, @NonNull ResourceListenerHolder.Callback callback);
}
