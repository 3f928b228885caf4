package defaultpackage;

public class AdData {

    public static class Entry {
        public final String placement;
        public boolean prepared;

        public Entry(String placement) {
            this.placement = placement;
        }

        public boolean prepare() {
            if (prepared) return false;
            prepared = true;
            return true;
        }
    }
}
