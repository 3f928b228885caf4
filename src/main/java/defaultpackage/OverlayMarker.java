package defaultpackage;

public interface OverlayMarker {
}
