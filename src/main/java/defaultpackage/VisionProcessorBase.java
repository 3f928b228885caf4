package defaultpackage;

public class VisionProcessorBase<T> {
}
