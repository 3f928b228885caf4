package defaultpackage;

public interface TypeDescriptorSource {
}
