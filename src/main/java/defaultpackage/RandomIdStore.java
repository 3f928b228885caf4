package defaultpackage;

public class RandomIdStore {
}
