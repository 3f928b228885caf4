package defaultpackage;

public interface Marker6 {
}
