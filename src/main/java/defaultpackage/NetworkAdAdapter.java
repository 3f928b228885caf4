package defaultpackage;

public class NetworkAdAdapter {
}
