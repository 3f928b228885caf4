package defaultpackage;

public interface PyWrapperFactory {
}
