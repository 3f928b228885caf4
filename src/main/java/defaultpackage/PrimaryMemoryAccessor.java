package defaultpackage;

public class PrimaryMemoryAccessor {
}
