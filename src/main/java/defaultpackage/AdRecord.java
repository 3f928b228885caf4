package defaultpackage;

public class AdRecord {
}
