package defaultpackage;

public interface BaseMarker {
}
