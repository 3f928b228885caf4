package defaultpackage;

public class UnitVectors {
}
