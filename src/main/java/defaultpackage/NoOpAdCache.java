package defaultpackage;

public class NoOpAdCache {
}
