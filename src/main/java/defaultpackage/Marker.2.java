package defaultpackage;

public interface Marker {}
