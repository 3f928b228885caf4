package defaultpackage;

/** Tells whether a character matches. */
public abstract class CharMatcherBase {

    public abstract boolean zzb(char c);

    public boolean matches(char c) {
        return zzb(c);
    }
}
