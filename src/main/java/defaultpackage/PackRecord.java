package defaultpackage;

public class PackRecord {
}
