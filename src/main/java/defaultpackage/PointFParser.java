package defaultpackage;

public class PointFParser {
}
