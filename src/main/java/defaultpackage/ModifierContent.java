package defaultpackage;

/** Animation content that changes the contents drawn after it (a transform). */
public interface ModifierContent {
}
