// Stand-in for Play Services' com.google.android.gms.signin.SignInOptions: sign-in is not rebuilt, the options hold nothing.
package com.google.android.gms.signin;

public final class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();
}
