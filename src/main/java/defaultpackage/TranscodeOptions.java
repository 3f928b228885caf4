package defaultpackage;

public final class TranscodeOptions {
}
