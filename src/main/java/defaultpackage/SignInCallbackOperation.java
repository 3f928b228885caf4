/*
 * Operation built around a zabd, which goes to BaseOperation, plus a zaak and a zaj that it
 * stores. performSignIn passes both stored values to zaak.zaa.
 */
package defaultpackage;

import com.google.android.gms.common.api.internal.zaak;
import com.google.android.gms.common.api.internal.zabd;
import com.google.android.gms.signin.internal.zaj;

public final class SignInCallbackOperation extends BaseOperation {
    public final zaj signInService;
    public final zaak signInClient;

    public SignInCallbackOperation(OperationContext operationContext, zabd zabd, zaak zaak, zaj zaj) {
        super(zabd);
        this.signInClient = zaak;
        this.signInService = zaj;
    }

    @Override
    public final void performSignIn() {
        // Uses the references fixed at construction, so repeated runs pass the same pair each
        // time.
        zaak.zaa(this.signInClient, this.signInService);
    }
}
