package defaultpackage;

public interface RefreshKernel {
}
