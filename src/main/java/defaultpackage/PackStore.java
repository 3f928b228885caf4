package defaultpackage;

public class PackStore {
}
