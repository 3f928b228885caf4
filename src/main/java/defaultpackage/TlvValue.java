package defaultpackage;

public class TlvValue {
}
