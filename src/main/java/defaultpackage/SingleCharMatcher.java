/*
 * Matches only the stored character; zzb compares with ==.
 */
package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzfq;

public final class SingleCharMatcher extends CharMatcherBase {
    public final char matchChar;

    public SingleCharMatcher(char c) {
        this.matchChar = c;
    }

    @Override
    public final String toString() {
        // The builder is sized to the value's length plus 18, for "CharMatcher.is('" (16
        // characters) and "')" (2).
        String valueOf = String.valueOf(zzfq.zzd(this.matchChar));
        return new StringBuilder(valueOf.length() + 18).append("CharMatcher.is('").append(valueOf).append("')").toString();
    }

    @Override
    public final boolean zzb(char c) {
        return c == this.matchChar;
    }
}
