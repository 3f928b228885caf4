package defaultpackage;

public interface RefreshLayout {
}
