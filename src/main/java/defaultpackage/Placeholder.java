package defaultpackage;

public final class Placeholder {
}
