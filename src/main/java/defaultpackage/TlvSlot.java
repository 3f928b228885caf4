package defaultpackage;

public class TlvSlot {
}
