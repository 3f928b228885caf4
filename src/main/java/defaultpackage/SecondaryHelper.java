package defaultpackage;

/** A helper that a gallery fragment may be given beside its DataHelper. */
public interface SecondaryHelper {
}
