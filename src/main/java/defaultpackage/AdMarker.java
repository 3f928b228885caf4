package defaultpackage;

public interface AdMarker {
}
