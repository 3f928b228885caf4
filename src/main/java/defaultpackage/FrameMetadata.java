package defaultpackage;

public class FrameMetadata {

    public int getStubValue() {
        throw null;
    }
}
