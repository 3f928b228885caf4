package defaultpackage;

public class TrimPath {
}
