// Stand-in for Play Services' com.google.android.gms.common.internal.ClientSettings: the account a client works for.
package com.google.android.gms.common.internal;

import android.accounts.Account;

public final class ClientSettings {
    public final Account account;

    public ClientSettings(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }
}
