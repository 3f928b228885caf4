package defaultpackage;

/** How a face detector runs: its mode (1 fast, 2 accurate). */
public class DetectorOptions {

    public final int mode;

    public DetectorOptions(int mode) {
        this.mode = mode;
    }

    public static class DetectorOptionsBuilder {
        public int mode = 1;

        public DetectorOptionsBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public DetectorOptions build() {
            return new DetectorOptions(mode);
        }
    }
}
