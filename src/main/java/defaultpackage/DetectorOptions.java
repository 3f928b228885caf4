package defaultpackage;

/** How a face detector runs: its mode (1 fast, 2 accurate) and how many faces it looks for. */
public class DetectorOptions {

    public final int mode;
    public final int maxFaces;

    public DetectorOptions(int mode, int maxFaces) {
        this.mode = mode;
        this.maxFaces = maxFaces;
    }

    public static class DetectorOptionsBuilder {
        public int mode = 1;
        public int maxFaces = 5;

        public DetectorOptionsBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public DetectorOptionsBuilder setMaxFaces(int maxFaces) {
            this.maxFaces = maxFaces;
            return this;
        }

        public DetectorOptions build() {
            return new DetectorOptions(mode, maxFaces);
        }
    }
}
