package defaultpackage;

public interface AdLayoutProvider {

    default int[] getAdLayoutMargins() {
        return new int[4];
    }
}
