/*
 * Request initializer that runs the parent's setup and then adds two headers to each request: the
 * app's package name, and a certificate value that zzjr.zzb computes from the context and that
 * package name. The context is fetched from the provider on every request.
 */
package defaultpackage;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml.zzed;
import com.google.android.gms.internal.firebase_ml.zzee;
import com.google.android.gms.internal.firebase_ml.zzjr;

import java.io.IOException;

public final class AndroidHeadersInitializer extends zzee {
    public final ContextProvider contextProvider;

    public AndroidHeadersInitializer(zzjr zzjr, String str, ContextProvider contextProvider2) {
        super(str);
        this.contextProvider = contextProvider2;
    }

    @Override
    public final void zza(zzed<?> zzed) throws IOException {
        // The parent's setup runs first, so the two headers are added after it.
        super.zza(zzed);
        Context context = this.contextProvider.getContext();
        String packageName = context.getPackageName();
        zzed.zzz().zzf("X-Android-Package", packageName);
        zzed.zzz().zzf("X-Android-Cert", zzjr.zzb(context, packageName));
    }
}
